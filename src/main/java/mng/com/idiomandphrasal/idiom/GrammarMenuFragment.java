/*
 * Builds a menu list from an integer type passed in the fragment arguments. getInstance stores the
 * type, and onCreateView reads it back. For type 0, it loads idiom categories from DBHandler, puts
 * an extra all-idioms entry with ID -1 at the top and binds the list through IdiomCategoryAdapter.
 * Tapping a row opens IdiomListActivity with that category's ID and name, so the -1 entry reaches
 * that screen as its category ID.
 */
package mng.com.idiomandphrasal.idiom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.common.Utility;
import mng.com.idiomandphrasal.db.DBHandler;
import mng.com.idiomandphrasal.entity.IdiomCategory;

public class GrammarMenuFragment extends Fragment {
    private ListView listView;
    private IdiomCategoryAdapter adapter;

    public GrammarMenuFragment() {

    }

    /**
     * The type goes through a Bundle rather than constructor parameters so the system can recreate
     * the fragment with the same type. The public no-argument constructor above is needed for that
     * recreation.
     */
    public static GrammarMenuFragment getInstance(int type) {
        GrammarMenuFragment fragment = new GrammarMenuFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("grammar_type", type);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grammar_menu, container, false);

        listView = view.findViewById(R.id.lvGrammar);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int iType = bundle.getInt("grammar_type");

            // Only type 0 is handled. Any other type, or no arguments at all, returns the layout
            // with an empty list and no click handling.
            switch (iType) {
                case 0: //Idiom Category
                    DBHandler dbHandler = new DBHandler(this.getActivity());
                    ArrayList<IdiomCategory> lstIdiomCategory = dbHandler.getIdiomCategories();

                    // This entry is not a database row: its ID -1 and its color exist only here.
                    // The color is taken from Utility.getRandomColor each time the view is
                    // created.
                    IdiomCategory allIdiom = new IdiomCategory();
                    allIdiom.setCategoryID(-1);
                    allIdiom.setCategoryName("All Idioms (over 9000 idioms)");
                    allIdiom.setIconColor(Utility.getRandomColor());
                    lstIdiomCategory.add(0, allIdiom);

                    if (lstIdiomCategory != null) {
                        adapter = new IdiomCategoryAdapter(this.getActivity(), lstIdiomCategory);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(onGrammarItemClick);
                    }
                    break;
            }

        }

        return view;
    }

    /**
     * Reads the tapped category from the adapter by position, so list order and adapter order must
     * match. Exceptions, including a null activity once the fragment is detached, are passed to
     * Utility.handleException.
     */
    private AdapterView.OnItemClickListener onGrammarItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                final IdiomCategory category = adapter.getItem(position);
                if (category != null) {
                    Intent intent = IdiomListActivity.getInstance(GrammarMenuFragment.this.getContext(), category.getCategoryID(), category.getCategoryName());
                    GrammarMenuFragment.this.getActivity().startActivity(intent);
                }
            } catch (Exception ex) {
                Utility.handleException(ex);
            }
        }
    };

    /**
     * Wraps the category list without copying it. getItemId always returns 0, so rows are
     * identified by position only.
     */
    private class IdiomCategoryAdapter extends BaseAdapter {
        private ArrayList<IdiomCategory> arr;
        private Context context;
        /**
         * A shared scratch reference that is reassigned in every getView call; each row's own
         * holder is the one stored in that row view's tag.
         */
        private ViewHolder holder;

        public IdiomCategoryAdapter(Context context, ArrayList<IdiomCategory> arr) {
            this.context = context;
            this.arr = arr;
        }

        @Override
        public int getCount() {
            return (arr != null) ? arr.size() : 0;
        }

        @Override
        public IdiomCategory getItem(int position) {
            return arr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated only when the list has none to recycle. The holder of its
            // child views is kept in the view's tag, so recycled rows skip the findViewById
            // lookups.
            if (convertView == null) {
                holder = new ViewHolder();

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.listview_idiom_category, parent, false);

                holder.tvName = convertView.findViewById(R.id.tvName);
                holder.vIconBackground = convertView.findViewById(R.id.vIconBackground);
                holder.tvIconText = convertView.findViewById(R.id.tvIconText);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {
                IdiomCategory item = arr.get(position);

                if (item != null) {
                    // Changes the background drawable in place. The icon color string must be
                    // accepted by Color.parseColor; otherwise the IllegalArgumentException is
                    // caught below and the row keeps the name and icon it showed before.
                    GradientDrawable gradientDrawable = (GradientDrawable) holder.vIconBackground.getBackground();
                    gradientDrawable.setColor(Color.parseColor(item.getIconColor()));

                    // The icon letter is the first character of the name, or none for an empty
                    // name. For example, "All Idioms (over 9000 idioms)" gives "A".
                    String iconText = Utility.isNullOrEmpty(item.getCategoryName()) ? ""
                            : item.getCategoryName().substring(0, 1);
                    holder.tvIconText.setText(iconText);

                    if (item.getCategoryName() != null)
                        holder.tvName.setText(item.getCategoryName());
                    else
                        holder.tvName.setText("");
                }
            } catch (Exception ex) {
                Utility.handleException(ex);
            }

            return convertView;
        }

        private class ViewHolder {
            public TextView tvName;
            public View vIconBackground;
            public TextView tvIconText;
        }
    }
}
