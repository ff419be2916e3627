package mng.com.idiomandphrasal;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches MainActivity under Robolectric and prints what its screen shows.
 * Run it with: mvn -q test -Dtest=StartExample 2>/dev/null
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        MainActivity activity = Screens.start();

        System.out.println("Title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        for (String tab : Screens.tabs(activity.findViewById(R.id.tabs))) {
            System.out.println("Tab: " + tab);
        }
        ListView list = activity.findViewById(R.id.lvGrammar);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("Row: " + Screens.text(list.getAdapter().getView(i, null, list), R.id.tvName));
        }
    }
}
