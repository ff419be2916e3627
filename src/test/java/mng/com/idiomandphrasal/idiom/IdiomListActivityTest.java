/*
 * Checks the idiom list screen reached from the Idioms section's category list, where row 0 lists
 * every idiom and each later row one category. openCategory taps a row on the launcher, takes the
 * intent it tried to start and builds the list screen from that intent, so the screen gets the
 * same extras the app passes.
 */
package mng.com.idiomandphrasal.idiom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

import mng.com.idiomandphrasal.MainActivity;
import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdiomListActivityTest {

    /** Taps a row of the Idioms section's category list and opens the screen it asks for. */
    private static IdiomListActivity openCategory(int position) {
        MainActivity main = Screens.start();
        shadowOf((ListView) main.findViewById(R.id.lvGrammar)).performItemClick(position);
        // Under Robolectric the started activity is only recorded; this takes its intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(IdiomListActivity.class, intent).setup().get();
    }

    private static List<String> rows(IdiomListActivity activity) {
        return Screens.rows((RecyclerView) activity.findViewById(R.id.rvListIdiom));
    }

    @Test
    public void categoryRowListsThatCategorysIdiomsAndLoadsTheAd() {
        // Row 2 is the second category, Food, after the all-idioms row and Animals.
        IdiomListActivity activity = openCategory(2);

        assertEquals("Food", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Arrays.asList("a piece of cake", "spill the beans"), rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void allIdiomsRowListsEveryIdiomSorted() {
        IdiomListActivity activity = openCategory(0);

        // All six idioms in alphabetical order, across categories.
        assertEquals(Arrays.asList("a piece of cake", "hold your horses", "keep an eye on",
                "let the cat out of the bag", "once in a blue moon", "spill the beans"), rows(activity));
    }

    @Test
    public void searchActionOpensTheIdiomSearch() {
        // Even from a category row, search opens with type 0, the idioms search.
        IdiomListActivity activity = openCategory(1);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("SearchType", -1));
    }
}
