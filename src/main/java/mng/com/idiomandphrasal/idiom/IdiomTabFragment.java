/*
 * Builds a two-tab pager for one content type from 0 to 3. It sets the activity title, picks the
 * first tab's title and attaches a pager adapter whose tabs are drawn by PagerSlidingTabStrip. The
 * first tab shows a GrammarMenuFragment for idioms and the full IdiomListFragment list for the
 * other types, and the second tab shows that type's favorites. The inner adapter reads contentType
 * and firstTabTitle from the enclosing fragment, so onCreateView sets both before attaching it.
 */
package mng.com.idiomandphrasal.idiom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;

import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.common.Utility;

public class IdiomTabFragment extends Fragment {

    private ViewPager viewPager;
    private int contentType;
    private String firstTabTitle = "";

    /**
     * A public no-argument constructor lets the framework recreate the fragment. The type then
     * comes back from the arguments Bundle.
     */
    public IdiomTabFragment(){

    }

    public static IdiomTabFragment getInstance(int type){
        IdiomTabFragment tabFragment = new IdiomTabFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        tabFragment.setArguments(args);
        return tabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String pageName = "";
        // A type outside 0 to 3 leaves both the activity title and the first tab title empty.
        contentType = getArguments().getInt("type");
        // Titles must be set before the adapter and tab strip are created below, because
        // getPageTitle reads firstTabTitle.
        switch (contentType){
            case 0://idiom
                pageName = getResources().getString(R.string.fragment_tab_idioms_title).toUpperCase();
                firstTabTitle = getResources().getString(R.string.fragment_tab_cat_title);
                break;
            case 1://proverbs
                pageName = getResources().getString(R.string.fragment_tab_proverbs_title).toUpperCase();
                firstTabTitle = "ALL PROVERBS";
                break;
            case 2://phrases verb
                pageName = getResources().getString(R.string.fragment_tab_phrases_verb_title).toUpperCase();
                firstTabTitle = "ALL PHRASAL VERBS";
                break;
            case 3://american slang
                pageName = getResources().getString(R.string.fragment_tab_slang_title).toUpperCase();
                firstTabTitle = "ALL SLANGS";
                break;
            default:
                break;
        }

        getActivity().setTitle(pageName);

        View view = inflater.inflate(R.layout.tab_fragment_layout, container, false);

        viewPager = view.findViewById(R.id.pager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        GrammarPagerAdapter adapter = new GrammarPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        final PagerSlidingTabStrip tabs = view.findViewById(R.id.tabs);
        tabs.setIndicatorColor(getResources().getColor(R.color.primary));
        tabs.setTextColor(getResources().getColor(R.color.primary));

        // The strip is bound after the adapter is set, so it can read getCount and getPageTitle
        // for the tab labels.
        tabs.setViewPager(viewPager);
        return view;
    }

    public class GrammarPagerAdapter extends FragmentPagerAdapter {

        /**
         * Index 0 is the main list or menu, and index 1 is the favorites list.
         */
        final int PAGE_COUNT = 2;

        public GrammarPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if(position == 0){
                // For idioms, the first page is a GrammarMenuFragment given position 0. Other
                // types get a list with category -1, which getDataByType does not read for types 1
                // to 3.
                fragment = contentType == 0 ? GrammarMenuFragment.getInstance(position) : IdiomListFragment.getInstance(contentType,-1);
            } else{
                // Types 0 to 3 map to themselves, and any other type keeps 0, so its favorites tab
                // shows idiom favorites. For example, proverbs with contentType 1 become list type
                // 5.
                int baseType = 0;
                switch (contentType){
                    case 0:
                        baseType = 0;
                        break;
                    case 1:
                        baseType = 1;
                        break;
                    case 2:
                        baseType = 2;
                        break;
                    case 3:
                        baseType = 3;
                        break;
                    default:
                        break;
                }
                // favorite list types follow the base types, offset by 4
                fragment = IdiomListFragment.getInstance(baseType + 4,1);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 gets an empty title.
            CharSequence pageTitle = "";
            try{
                switch (position){
                    case 0:
                        pageTitle = firstTabTitle;
                        break;
                    case 1:
                        pageTitle = "FAVORITE";
                        break;
                    default:
                        break;
                }
            }catch (Exception ex){
                Utility.handleException(ex);
            }
            return pageTitle;
        }
    }
}
