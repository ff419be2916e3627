/*
 * Checks the rows that list proverbs, phrasal verbs, slang and idioms: tapping a row to expand or
 * collapse its details, and the heart button that adds or removes a favorite. Rows are taken from
 * the live screen through Screens, so clicks go through the rows' own listeners. Favorites are
 * then checked both in the database through DBHandler and in a section's second tab.
 */
package mng.com.idiomandphrasal.idiom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import mng.com.idiomandphrasal.MainActivity;
import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.Screens;
import mng.com.idiomandphrasal.db.DBHandler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdiomItemAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Gives the resource ID the heart drawable was built from, which tells the filled icon from
     * the outlined one.
     */
    private static int heartIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivRate)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappingARowShowsItsDetailsThatAreNotEmptyAndTappingAgainHidesThem() {
        MainActivity activity = Screens.start();
        // Section 3 is slang. Row 0 has an example, an etymology and synonyms, while row 2 has
        // only an example.
        Screens.openSection(activity, 3);
        RecyclerView slangs = Screens.tab(activity, 0);
        View full = Screens.shownRow(slangs, 0);
        View bare = Screens.shownRow(slangs, 2);

        full.performClick();
        // Both rows are expanded before either is checked, so the two open at once.
        bare.performClick();

        assertEquals(View.VISIBLE, visibility(full, R.id.tvExample));
        assertEquals("Example: Just chill out and enjoy the show.", Screens.text(full, R.id.tvExample));
        assertEquals(View.VISIBLE, visibility(full, R.id.tvEtymology));
        assertEquals(View.VISIBLE, visibility(full, R.id.ivSynonyms));
        assertEquals(View.VISIBLE, visibility(bare, R.id.tvExample));
        // Fields without content stay GONE even in an expanded row.
        assertEquals(View.GONE, visibility(bare, R.id.tvEtymology));
        assertEquals(View.GONE, visibility(bare, R.id.ivSynonyms));

        // A second tap on the same row collapses it.
        full.performClick();

        assertEquals(View.GONE, visibility(full, R.id.tvExample));
        // Collapsing hides icons and text views alike.
        assertEquals(View.GONE, visibility(full, R.id.ivEtymology));
        assertEquals(View.GONE, visibility(full, R.id.tvSynonyms));
    }

    @Test
    public void heartMarksAFavoriteThatTheFavoriteTabListsUntilItIsUnmarked() {
        MainActivity activity = Screens.start();
        // Section 1 is proverbs; row 0 of its first tab is the one marked.
        Screens.openSection(activity, 1);
        View row = Screens.shownRow(Screens.tab(activity, 0), 0);

        row.findViewById(R.id.btnRate).performClick();

        assertEquals("Added to Favorite.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_dark, heartIcon(row));
        assertEquals(1, new DBHandler(context).getAllProverb(true).size());
        // The favorites tab of the same section now lists the marked proverb.
        RecyclerView favorites = Screens.tab(activity, 1);
        assertEquals(Arrays.asList("Actions speak louder than words."), Screens.rows(favorites));

        View favorite = Screens.shownRow(favorites, 0);
        favorite.findViewById(R.id.btnRate).performClick();

        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_light, heartIcon(favorite));
        // Moves away from the favorites tab before reading it again.
        Screens.tab(activity, 0);
        assertEquals(Collections.emptyList(), Screens.rows(Screens.tab(activity, 1)));
    }

    @Test
    public void heartSavesEachKindOfItemInItsOwnTable() {
        MainActivity activity = Screens.start();
        DBHandler db = new DBHandler(context);

        // The phrasal verbs list already has one favorite in the file, so one tap makes 2.
        Screens.openSection(activity, 2);
        Screens.shownRow(Screens.tab(activity, 0), 0).findViewById(R.id.btnRate).performClick();
        assertEquals(2, db.getAllVerb(true).size());

        Screens.openSection(activity, 3);
        Screens.shownRow(Screens.tab(activity, 0), 0).findViewById(R.id.btnRate).performClick();
        // Slang has none at the start, so one tap makes 1.
        assertEquals(1, db.getAllAmericanSlang(true).size());

        // The idiom list screen is built straight from the intent that getInstance makes with
        // these arguments.
        IdiomListActivity idioms = Robolectric.buildActivity(IdiomListActivity.class,
                IdiomListActivity.getInstance(activity, -1, "All Idioms")).setup().get();
        Screens.shownRow((RecyclerView) idioms.findViewById(R.id.rvListIdiom), 0).findViewById(R.id.btnRate).performClick();
        // Idioms go from one favorite to 2, and the proverbs table stays at 0 because no tap here
        // reached it.
        assertEquals(2, db.getAllIdiom(true).size());
        assertEquals(0, db.getAllProverb(true).size());
    }
}
