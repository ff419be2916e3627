/*
 * Sets up the toolbar, a drawer toggle and a drawer list of five section titles, makes sure the
 * bundled database is in place, then shows the first section. Each drawer tap goes through
 * showSection, which records the position in the section field, swaps the fragment in
 * flMainContent and asks for the menu to be rebuilt. onCreateOptionsMenu and onOptionsItemSelected
 * both read that shared field, so the search button exists only for positions below 4 and opens
 * the search of the section on screen.
 */
package mng.com.idiomandphrasal;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import mng.com.idiomandphrasal.common.BaseActivity;
import mng.com.idiomandphrasal.common.Utility;
import mng.com.idiomandphrasal.db.DBHandler;
import mng.com.idiomandphrasal.idiom.IdiomTabFragment;
import mng.com.idiomandphrasal.idiom.SearchActivity;
import mng.com.idiomandphrasal.setting.AboutFragment;

/**
 * The launcher: makes the bundled database ready, then shows one section at a time, chosen in the
 * drawer. Drawer positions 0-3 are the IdiomTabFragment types, 4 is About.
 */
public class MainActivity extends BaseActivity {
    /**
     * Version of the database bundled as the asset; raise it when the asset changes, so that the
     * old copy is replaced.
     */
    private static final int DATABASE_VERSION = 1;

    private DrawerLayout mDrawerLayout;
    /**
     * Drawer position of the section on screen, read whenever the menu is rebuilt and when search
     * is tapped; its default 0 matches the section shown first.
     */
    private int section;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mDrawerLayout = findViewById(R.id.drawerLayout);
        // Given the toolbar, the toggle puts the drawer button in it and opens or closes the
        // drawer on tap; syncState then makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        Resources r = getResources();
        // The array order is the position numbering that showSection and the search intent rely
        // on, so reordering titles here changes which fragment and search type each row gives.
        String[] sections = new String[]{r.getString(R.string.fragment_tab_idioms_title),
                r.getString(R.string.fragment_tab_proverbs_title),
                r.getString(R.string.fragment_tab_phrases_verb_title),
                r.getString(R.string.fragment_tab_slang_title),
                r.getString(R.string.drawer_item_about)};
        ListView lvDrawer = findViewById(R.id.lvDrawer);
        lvDrawer.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sections));
        lvDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showSection(position);
                // Closes the drawer only after the new section has been requested, so the user
                // lands on it.
                mDrawerLayout.closeDrawers();
            }
        });

        // Before createDB runs, the version check deletes a copy whose stored version differs (say
        // 0 against 1) and stores the new version. createDB then starts from nothing and earlier
        // favorites are gone; with matching versions the file and its favorites stay.
        DBHandler db = new DBHandler(this);
        if (Utility.getDatabaseCurrentVersion(this) != DATABASE_VERSION) {
            db.deleteDatabase();
            Utility.setDatabaseCurrentVersion(this, DATABASE_VERSION);
        }
        db.createDB();

        showSection(0);
    }

    private void showSection(int position) {
        section = position;
        // Any position of 4 or more gets AboutFragment; every tap builds a new fragment, even for
        // the section already shown.
        Fragment fragment = position < 4 ? IdiomTabFragment.getInstance(position) : new AboutFragment();
        // replace drops the previous fragment, and commit only schedules the change, which runs
        // later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.flMainContent, fragment).commit();
        // Without this the menu keeps its old items, e.g. no search icon after leaving About.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // About has nothing to search.
        if (section < 4) {
            getMenuInflater().inflate(R.menu.menu_idiom_list, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Passes the section number as the search type, e.g. 2 from the phrasal verbs section,
            // which arrives as the SearchType extra.
            startActivity(SearchActivity.getInstance(this, section));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
