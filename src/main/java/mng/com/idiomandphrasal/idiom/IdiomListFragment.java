/*
 * Shows one database list in a single-column RecyclerView, choosing the list by a content type and
 * an idiom category passed in the fragment arguments. getInstance stores both values, and
 * onCreateView reads them back, loads the list through getDataByType and binds it to an
 * IdiomItemAdapter. When the fragment becomes visible again while resumed, setUserVisibleHint
 * reloads favorite lists and pushes the data into the same adapter.
 */
package mng.com.idiomandphrasal.idiom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.common.Utility;
import mng.com.idiomandphrasal.db.DBHandler;
import mng.com.idiomandphrasal.entity.MyItem;

public class IdiomListFragment extends Fragment {

    private DBHandler dbHandler;
    private ArrayList<MyItem> lstItem = null;
    private IdiomItemAdapter adapter;
    private RecyclerView rvListIdiom;
    private int contentType;
    private int idiomCategory;

    /**
     * Types 0 to 3 load the full idiom, proverb, phrasal verb or slang list, and types 4 to 7 load
     * the same four as favorites only. Any other type returns null. For type 0, an idiomCategory
     * of -1 loads every idiom and any other value loads only that category.
     */
    private ArrayList<MyItem> getDataByType(int contentType){
        ArrayList<MyItem> lstItem = null;
        switch (contentType){
            case 0://idiom
                lstItem = idiomCategory == -1 ? dbHandler.getAllIdiom(false) : dbHandler.getIdiomListByCategory(idiomCategory);
                break;
            case 1://proverb
                lstItem = dbHandler.getAllProverb(false);
                break;
            case 2://phrases verb
                lstItem = dbHandler.getAllVerb(false);
                break;
            case 3://american slang
                lstItem = dbHandler.getAllAmericanSlang(false);
                break;
            case 4://idiom favorite
                lstItem = dbHandler.getAllIdiom(true);
                break;
            case 5://proverb favorite
                lstItem = dbHandler.getAllProverb(true);
                break;
            case 6://phrasal verb favorite
                lstItem = dbHandler.getAllVerb(true);
                break;
            case 7://american slang favorite
                lstItem = dbHandler.getAllAmericanSlang(true);
                break;
            default:
                break;
        }
        return lstItem;
    }

    /**
     * The values go into the Bundle under "type" and "idiom_category", the same keys onCreateView
     * reads.
     */
    public static IdiomListFragment getInstance(int type, int idiomCategory){
        IdiomListFragment idiomListFragment = new IdiomListFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putInt("idiom_category",idiomCategory);
        idiomListFragment.setArguments(args);
        return idiomListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.idiom_list_fragment, container, false);
        rvListIdiom = rootView.findViewById(R.id.rvListIdiom);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        rvListIdiom.setLayoutManager(layoutManager);

        dbHandler = new DBHandler(getContext());

        contentType = getArguments().getInt("type");
        idiomCategory = getArguments().getInt("idiom_category");

        lstItem = getDataByType(contentType);

        // With a null list no adapter is set, so the RecyclerView stays empty.
        if(lstItem != null){
            adapter = new IdiomItemAdapter(getContext(), lstItem);
            rvListIdiom.setAdapter(adapter);
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try{
                // Only a resumed fragment is refreshed.
                if(isResumed()){
                    // Favorite types 4 to 7 are queried again so the list matches the current
                    // database. Other types show again the list already loaded in onCreateView.
                    if(contentType == 5 || contentType == 4 || contentType == 6 || contentType == 7)//favorite
                        lstItem = getDataByType(contentType);

                    adapter.setData(lstItem);
                    adapter.notifyDataSetChanged();
                }
            }catch (Exception ex){
                // Exceptions are passed to Utility.handleException instead of propagating.
                Utility.handleException(ex);
            }
        }
    }

}
