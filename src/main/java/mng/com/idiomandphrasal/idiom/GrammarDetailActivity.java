/*
 * Shows the grammar entries of one topic as swipeable pages. activityLoad reads the topic ID and
 * name from the launching intent's extras and loads that topic's TopicGrammar rows through
 * DBHandler. It hands the rows to MyPagerAdapter, which makes one HTMLContentFragment per row and
 * uses each row's name as its tab title. The tab strip is bound to the same ViewPager so tabs and
 * pages stay in step.
 */
package mng.com.idiomandphrasal.idiom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.common.BaseActivity;
import mng.com.idiomandphrasal.common.Utility;
import mng.com.idiomandphrasal.db.DBHandler;
import mng.com.idiomandphrasal.entity.TopicGrammar;

public class GrammarDetailActivity extends BaseActivity {
    private Toolbar mToolbar;

    /**
     * Any failure while reading extras or loading rows goes to Utility.handleException and leaves
     * the pager without an adapter. For example, a missing topic name makes toUpperCase throw. The
     * ads set-up below still runs in that case.
     */
    @Override
    protected void activityLoad() {
        setContentView(R.layout.activity_grammar_detail);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                // Bundle.getInt yields 0 when the extra is absent, so a missing ID looks up topic
                // 0.
                final int topicID = bundle.getInt("topicID");
                final String topicName = bundle.getString("topicName");

                this.getSupportActionBar().setTitle(topicName.toUpperCase());

                DBHandler db = new DBHandler(this);
                ArrayList<TopicGrammar> lstGrammar = db.getTopicGrammarByTopicID(topicID);

                // With no rows, the pager and tab strip are left untouched, so the screen stays
                // empty.
                if (lstGrammar != null && lstGrammar.size() > 0) {
                    ViewPager viewPager = findViewById(R.id.vpGrammars);
                    viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), lstGrammar));

                    PagerSlidingTabStrip tabStrip = findViewById(R.id.tabStrip);
                    tabStrip.setIndicatorColor(getResources().getColor(R.color.whitePrimary));
                    tabStrip.setTextColor(getResources().getColor(R.color.whitePrimary));
                    tabStrip.setViewPager(viewPager);

                    // With a single page there is nothing to switch between, so the tab strip is
                    // hidden.
                    if (lstGrammar.size() == 1) {
                        tabStrip.setVisibility(View.GONE);
                    } else {
                        tabStrip.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ex) {
            Utility.handleException(ex);
        }

        configAds();
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the row list by reference and creates page fragments on demand. FragmentPagerAdapter
     * calls getItem only when no fragment for that position exists yet in the FragmentManager.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<TopicGrammar> lstGrammar;

        public MyPagerAdapter(FragmentManager fm, ArrayList<TopicGrammar> lstGrammar) {
            super(fm);
            this.lstGrammar = lstGrammar;
        }

        @Override
        public int getCount() {
            return (lstGrammar != null) ? lstGrammar.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            final TopicGrammar data = lstGrammar.get(position);
            // A null row becomes an empty page instead of passing a null content argument.
            return HTMLContentFragment.newInstance((data != null) ? data.getContent() : "");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            try {
                final TopicGrammar data = lstGrammar.get(position);
                if (data != null) {
                    return data.getName();
                }
            } catch (Exception ex) {
                Utility.handleException(ex);
            }

            return "";
        }
    }
}
