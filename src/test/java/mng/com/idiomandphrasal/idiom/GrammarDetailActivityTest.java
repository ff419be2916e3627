/*
 * Checks the grammar detail screen, opened with a topic ID and name in its intent after an app
 * start has put the database in place. Its view pager holds one tab per entry of the topic, and
 * each page shows HTML in a WebView. The test reads the last HTML each page loaded.
 */
package mng.com.idiomandphrasal.idiom;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import mng.com.idiomandphrasal.MainActivity;
import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrammarDetailActivityTest {

    /**
     * Starts the launcher first only so that the database exists, then builds the detail screen
     * with the topicID and topicName extras.
     */
    private static GrammarDetailActivity open(int topicID, String topicName) {
        MainActivity main = Screens.start();
        Intent intent = new Intent(main, GrammarDetailActivity.class);
        intent.putExtra("topicID", topicID);
        intent.putExtra("topicName", topicName);
        return Robolectric.buildActivity(GrammarDetailActivity.class, intent).setup().get();
    }

    private static String page(GrammarDetailActivity activity, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which is
        // how the page fragment is found.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpGrammars + ":" + position);
        return shadowOf((WebView) page.getView().findViewById(R.id.wvHTMLContent)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void topicShowsATabPerEntryWithItsDecodedPageAndLoadsTheAd() {
        GrammarDetailActivity activity = open(1, "Present tenses");

        // The toolbar shows the topic name in upper case.
        assertEquals("PRESENT TENSES", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Arrays.asList("Present continuous", "Present simple"), Screens.tabs(activity.findViewById(R.id.tabStrip)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabStrip).getVisibility());
        // Each page's HTML begins with the heading of its own entry, in tab order.
        assertTrue(page(activity, 0).startsWith("<h3>Present continuous</h3>"));
        assertTrue(page(activity, 1).startsWith("<h3>Present simple</h3>"));
        // The ad view becomes visible once configAds has called loadAd.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void topicWithOneEntryHidesTheTabStrip() {
        GrammarDetailActivity activity = open(2, "Articles");

        // With a single entry the tab strip is GONE, while the one page still loads.
        assertEquals(View.GONE, activity.findViewById(R.id.tabStrip).getVisibility());
        assertTrue(page(activity, 0).startsWith("<h3>Articles</h3>"));
    }
}
