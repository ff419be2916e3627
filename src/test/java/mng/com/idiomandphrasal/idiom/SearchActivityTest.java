/*
 * Checks the search screen opened from the phrasal verbs section: filtering as text is typed, the
 * clear button and the back button.
 */
package mng.com.idiomandphrasal.idiom;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

import mng.com.idiomandphrasal.MainActivity;
import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void typingFiltersByItemTextClearRestoresTheListAndBackCloses() {
        MainActivity main = Screens.start();
        Screens.openSection(main, 2);
        // Goes through the launcher's menu, so the intent carries search type 2 as the app sends
        // it.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditText box = activity.findViewById(R.id.etSearchContent);
        RecyclerView list = activity.findViewById(R.id.rvListIdiom);

        assertEquals("Search phrasal verbs", box.getHint());
        // Matching ignores case: LOOK finds look after.
        box.setText("LOOK");
        assertEquals(Arrays.asList("look after"), Screens.rows(list));
        // A match can sit anywhere in the text: u finds give up and run into, but not look after.
        box.setText("u");
        assertEquals(Arrays.asList("give up", "run into"), Screens.rows(list));

        // Clear brings back all three verbs.
        activity.findViewById(R.id.btnClear).performClick();
        assertEquals(Arrays.asList("give up", "look after", "run into"), Screens.rows(list));

        activity.findViewById(R.id.btnBack).performClick();
        // Back only finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
