/*
 * Provides a full-screen search over one content list. onCreate binds the views, reads the search
 * type from the launching Intent, wires the clear and back buttons, then calls onActivityStart.
 * That method loads the full list for the type, sets a matching hint, binds an IdiomItemAdapter
 * and attaches a TextWatcher that filters the list again on every edit. lstItem holds the
 * unfiltered list throughout, and searchResult holds whatever the adapter currently shows.
 */
package mng.com.idiomandphrasal.idiom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.common.BaseActivity;
import mng.com.idiomandphrasal.common.Utility;
import mng.com.idiomandphrasal.db.DBHandler;
import mng.com.idiomandphrasal.entity.MyItem;

public class SearchActivity extends BaseActivity {

    /**
     * Holds the full list for the search type, loaded once; every filter pass starts from it.
     */
    private ArrayList<MyItem> lstItem;
    private IdiomItemAdapter adapter;
    private RecyclerView rvList;
    private int searchType;
    private View btnClear;
    private View btnBack;
    private EditText etSearchContent;
    private ArrayList<MyItem> searchResult;

    /**
     * Builds the Intent that opens this activity. A searchType of 0 to 3 selects idioms, proverbs,
     * phrasal verbs or slang, stored under the key onCreate reads.
     */
    public static Intent getInstance(Context context, int searchType){
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("SearchType", searchType);
        return intent;
    }

    /**
     * Must run after onCreate has found etSearchContent and rvList, because it uses both. A type
     * outside 0 to 3 leaves lstItem null, the hint empty and no adapter set.
     */
    private void onActivityStart(){
        try{
            String hintContent = "";
            DBHandler dbHandler = new DBHandler(this);
            switch (searchType){
                case 0://search idiom
                    lstItem = dbHandler.getAllIdiom(false);
                    hintContent = getResources().getString(R.string.search_hint_idiom);
                    break;
                case 1://search proverb
                    lstItem = dbHandler.getAllProverb(false);
                    hintContent = getResources().getString(R.string.search_hint_proverb);
                    break;
                case 2://search verb
                    lstItem = dbHandler.getAllVerb(false);
                    hintContent = getResources().getString(R.string.search_hint_phrases_Verb);
                    break;
                case 3://search american slang
                    lstItem = dbHandler.getAllAmericanSlang(false);
                    hintContent = getResources().getString(R.string.search_hint_american_slang);
                    break;
                default:
                    break;
            }

            if(hintContent != null)
            {
                etSearchContent.setHint(hintContent);
            }

            if(lstItem != null){
                adapter = new IdiomItemAdapter(this, lstItem);
                rvList.setAdapter(adapter);
            }

            etSearchContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try{
                        // Keeps items whose content contains the typed text, ignoring case, and
                        // always scans the full list, so deleting characters widens the result
                        // again. For example, typing "BIT" becomes "bit" and keeps an item whose
                        // content is "A bit much". Null entries are skipped.
                        if(s.length() > 0){
                            searchResult = new ArrayList<MyItem>();
                            for (MyItem data : lstItem) {
                                if(data != null){
                                    if(data.getItemContent().toLowerCase().contains(s.toString().toLowerCase()))
                                        searchResult.add(data);
                                }
                            }
                        } else{
                            // Empty text shows the whole list again; the clear button reaches this
                            // path.
                            searchResult = lstItem;
                        }

                        // The same adapter is reused and only its data is swapped.
                        adapter.setData(searchResult);
                        adapter.notifyDataSetChanged();
                    }catch (Exception ex){
                        Utility.handleException(ex);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch (Exception ex){
            Utility.handleException(ex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        btnClear = findViewById(R.id.btnClear);
        btnBack = findViewById(R.id.btnBack);
        etSearchContent = findViewById(R.id.etSearchContent);
        rvList = findViewById(R.id.rvListIdiom);

        // Reads the extra stored by getInstance.
        searchType = getIntent().getExtras().getInt("SearchType");

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvList.setLayoutManager(layoutManager);

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Setting empty text fires onTextChanged with length 0, which restores the
                    // full list.
                    etSearchContent.setText("");
                }catch (Exception ex){
                    Utility.handleException(ex);
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    onBackPressed();
                }catch (Exception ex){
                    Utility.handleException(ex);
                }
            }
        });

        onActivityStart();
    }
}
