/*
 * Robolectric checks of the launcher: the first start and database versioning, drawer navigation,
 * the About page, the search action and the stored language. Each test starts the app through
 * Screens.start, then reads the toolbar title and tab strip that the shown section sets. The
 * expected texts come from the database and resources used under test.
 */
package mng.com.idiomandphrasal;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import mng.com.idiomandphrasal.common.AppCache;
import mng.com.idiomandphrasal.common.Utility;
import mng.com.idiomandphrasal.db.DBHandler;
import mng.com.idiomandphrasal.idiom.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context the activity also uses, so Utility and DBHandler calls here see the
     * same preferences and database files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static String title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void startCopiesTheDatabaseAndShowsTheIdiomCategories() {
        MainActivity activity = Screens.start();

        // 1 equals DATABASE_VERSION, and a file named thumb.jpg must now exist in the app's
        // database directory.
        assertEquals(1, Utility.getDatabaseCurrentVersion(context));
        assertTrue(context.getDatabasePath("thumb.jpg").exists());
        assertEquals("IDIOMS", title(activity));
        assertEquals(Arrays.asList("CATEGORIES", "FAVORITE"), Screens.tabs(activity.findViewById(R.id.tabs)));
        ListView categories = activity.findViewById(R.id.lvGrammar);
        // Four rows: the all-idioms row followed by the three categories Animals, Food and
        // Colours.
        assertEquals(4, categories.getAdapter().getCount());
        assertEquals("All Idioms (over 9000 idioms)", Screens.text(categories.getAdapter().getView(0, null, categories), R.id.tvName));
        assertEquals("Animals", Screens.text(categories.getAdapter().getView(1, null, categories), R.id.tvName));
    }

    @Test
    public void startReplacesTheCopyOnlyWhenTheStoredVersionDiffers() {
        Screens.start();
        // Adds one favorite to the file the first start put in place.
        new DBHandler(context).setFavoriteIdiom(1, 1);

        // Same stored version, so the file is kept: 2 favorites, the one it came with plus the one
        // just set.
        Screens.start();
        assertEquals(2, new DBHandler(context).getAllIdiom(true).size());

        // A stale version makes the next start delete and rebuild the file, back to its single
        // favorite, and store 1 again.
        Utility.setDatabaseCurrentVersion(context, 0);
        Screens.start();
        assertEquals(1, new DBHandler(context).getAllIdiom(true).size());
        assertEquals(1, Utility.getDatabaseCurrentVersion(context));
    }

    @Test
    public void drawerOpensFromTheToolbarAndSwitchesSections() {
        MainActivity activity = Screens.start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);

        // Clicks the toolbar's navigation button, its ImageButton child, as a tap on the drawer
        // icon would.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // Runs the work the click posted to the main thread before the drawer's state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The slide moves on each draw pass, and Robolectric does not draw.
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));

        // Each pair lines up with the position at the same index, ending at 0 to check that going
        // back to Idioms works too; only the first tab title differs per section.
        String[][] sections = {{"PROVERBS", "ALL PROVERBS"}, {"PHRASAL VERBS", "ALL PHRASAL VERBS"},
                {"AMERICAN SLANG", "ALL SLANGS"}, {"IDIOMS", "CATEGORIES"}};
        int[] positions = {1, 2, 3, 0};
        for (int i = 0; i < positions.length; i++) {
            Screens.openSection(activity, positions[i]);
            assertEquals(sections[i][0], title(activity));
            assertEquals(Arrays.asList(sections[i][1], "FAVORITE"), Screens.tabs(activity.findViewById(R.id.tabs)));
        }
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        MainActivity activity = Screens.start();
        // Position 4 is the last drawer row, About.
        Screens.openSection(activity, 4);

        assertEquals("ABOUT", title(activity));
        assertEquals("IDIOM AND PHRASAL", Screens.text(activity.findViewById(R.id.flMainContent), R.id.tvAppName));
        assertEquals("About: 1.0", Screens.text(activity.findViewById(R.id.flMainContent), R.id.tvVersion));
    }

    @Test
    public void searchActionOpensTheSearchOfTheSectionShown() {
        MainActivity activity = Screens.start();
        // Position 2 is phrasal verbs, and the intent must carry the same number.
        Screens.openSection(activity, 2);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("SearchType", -1));
    }

    @Test
    public void storedLanguageIsAppliedAsTheScreenStarts() {
        // Index 1 maps to the code vi; it is set before start so that BaseActivity applies it
        // during onCreate.
        AppCache.setAppLanguage(1, context);

        MainActivity activity = Screens.start();

        assertEquals("vi", activity.getResources().getConfiguration().locale.getLanguage());
    }
}
