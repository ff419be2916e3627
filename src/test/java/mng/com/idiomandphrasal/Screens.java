package mng.com.idiomandphrasal;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Reads what the screens show.
 */
public final class Screens {

    /** Starts the app as its launcher does. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps a row of MainActivity's drawer. */
    public static void openSection(MainActivity activity, int position) {
        shadowOf((ListView) activity.findViewById(R.id.lvDrawer)).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    /** Shows a tab of the section shown and returns its item list. */
    public static RecyclerView tab(MainActivity activity, int position) {
        Fragment section = activity.getSupportFragmentManager().findFragmentById(R.id.flMainContent);
        ((ViewPager) section.getView().findViewById(R.id.pager)).setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        Fragment page = section.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return (RecyclerView) page.getView().findViewById(R.id.rvListIdiom);
    }

    /** The item texts of a list, row by row. */
    public static List<String> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(text(row(list, i), R.id.tvContent));
        }
        return rows;
    }

    /** A row of a list as the list binds it, whether or not it is on the screen. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A row that the list shows on the screen. */
    public static View shownRow(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles of a tab strip. */
    public static List<String> tabs(View tabStrip) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tabStrip).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
