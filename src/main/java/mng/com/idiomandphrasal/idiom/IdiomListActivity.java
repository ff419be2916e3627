/*
 * Shows the idioms of one category. getInstance builds the launching intent with the category ID
 * and name as extras. onCreate reads them back, titles the toolbar with the name and places an
 * IdiomListFragment for that ID in the main content frame. The toolbar menu offers back navigation
 * and a search screen.
 */
package mng.com.idiomandphrasal.idiom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.common.BaseActivity;
import mng.com.idiomandphrasal.common.Utility;

public class IdiomListActivity extends BaseActivity {
    private Toolbar mToolbar;

    /**
     * Launching through this intent keeps the extra keys in step with those read in onCreate.
     * GrammarMenuFragment passes -1 for its all-idioms entry.
     */
    public static Intent getInstance(Context context, int categoryID, String categoryName) {
        Intent intent = new Intent(context, IdiomListActivity.class);
        intent.putExtra("idiom_category", categoryID);
        intent.putExtra("idiom_category_name", categoryName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_list);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extras are expected to be present. Launching without them makes getString throw a
        // NullPointerException, and a missing ID alone reads as 0 through getInt.
        Bundle bundle = this.getIntent().getExtras();
        final String categoryName = bundle.getString("idiom_category_name");
        getSupportActionBar().setTitle(categoryName);

        IdiomListFragment fragment = IdiomListFragment.getInstance(0, bundle.getInt("idiom_category"));
        // Using replace means the frame holds only this fragment, even when onCreate runs again
        // after recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.flMainContent, fragment).commit();

        configAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_idiom_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            switch (id) {
                case android.R.id.home:
                    onBackPressed();
                    return true;

                case R.id.action_search:
                    startActivity(SearchActivity.getInstance(this, 0));
                    return true;
            }
        } catch (Exception ex) {
            Utility.handleException(ex);
        }

        return super.onOptionsItemSelected(item);
    }
}
