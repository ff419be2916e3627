/*
 * Binds MyItem entries to RecyclerView rows, each with a collapsible details area and a favorite
 * toggle. onBindViewHolder fills each row's texts, collapses the row and installs two click
 * handlers that capture the bound item and holder. A row tap toggles the example, etymology and
 * synonyms views, and the rate button writes the new favorite state through saveToFavorite. The
 * MyItem objects also serve as view state, since isExpand and isFavorite are updated on them
 * directly. The DBHandler used for the writes is created in onCreateViewHolder.
 */
package mng.com.idiomandphrasal.idiom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.common.Utility;
import mng.com.idiomandphrasal.db.DBHandler;
import mng.com.idiomandphrasal.entity.MyItem;

/**
 * Adapter for displaying an idiom item list
 */
public class IdiomItemAdapter extends RecyclerView.Adapter<IdiomItemAdapter.IdiomItemViewHolder> {
    private Context context;
    /**
     * Created, and replaced, on each onCreateViewHolder call. saveToFavorite relies on it, and it
     * is always set by then because rate handlers exist only on holders that were already created.
     */
    private DBHandler db;
    /**
     * Stored by reference. The adapter changes isExpand and isFavorite on these objects, so
     * anything else holding the same list sees those changes.
     */
    private ArrayList<MyItem> lstItem;

    /**
     * Constructor for IdiomItemAdapter Class
     *
     * @param context Current Context
     * @param lstItem List of Item
     */
    public IdiomItemAdapter(Context context, ArrayList<MyItem> lstItem) {
        this.context = context;
        this.lstItem = lstItem;
    }

    @Override
    public int getItemCount() {
        return (lstItem != null) ? lstItem.size() : 0;
    }

    @Override
    public void onBindViewHolder(final IdiomItemViewHolder holder, int position) {
        try {
            final MyItem item = lstItem.get(position);

            if (item != null) {
                // Content is set as plain text, while definition, example, etymology and synonyms
                // go through Html.fromHtml so their markup renders. Null and empty strings both
                // become blank text.
                if (item.getItemContent() != null && !item.getItemContent().isEmpty())
                    holder.tvContent.setText(item.getItemContent());
                else
                    holder.tvContent.setText("");

                if (item.getItemDefine() != null && !item.getItemDefine().isEmpty())
                    holder.tvDefine.setText(Html.fromHtml(item.getItemDefine()));
                else
                    holder.tvDefine.setText("");

                if (item.getItemExample() != null && !item.getItemExample().isEmpty())
                    holder.tvExample.setText(Html.fromHtml(context.getResources()
                            .getString(R.string.myitem_example_prefix) + item.getItemExample()));
                else
                    holder.tvExample.setText("");

                // Details always start collapsed on bind, and the flag is reset to match, so the
                // next tap expands them.
                item.setExpand(false);
                // The detail views and their icons are hidden here, but their texts are still set,
                // so a later tap only has to change visibility.
                holder.tvExample.setVisibility(View.GONE);
                holder.ivExample.setVisibility(View.GONE);

                if (item.getItemEtymology() != null && !item.getItemEtymology().isEmpty())
                    holder.tvEtymology.setText(Html.fromHtml(context.getResources()
                            .getString(R.string.myitem_etymology_prefix) + item.getItemEtymology()));
                else
                    holder.tvEtymology.setText("");

                holder.tvEtymology.setVisibility(View.GONE);
                holder.ivEtymology.setVisibility(View.GONE);

                if (item.getItemSynonyms() != null && !item.getItemSynonyms().isEmpty())
                    holder.tvSynonyms.setText(Html.fromHtml(context.getResources()
                            .getString(R.string.myitem_synonyms_prefix) + item.getItemSynonyms()));
                else
                    holder.tvSynonyms.setText("");

                holder.tvSynonyms.setVisibility(View.GONE);
                holder.ivSynonyms.setVisibility(View.GONE);

                // Only the value 1 shows the dark icon; 0 and any other value show the light one.
                if (item.isFavorite() == 1) {
                    holder.ivRate.setImageResource(R.drawable.ic_favorite_dark);
                } else {
                    holder.ivRate.setImageResource(R.drawable.ic_favorite_light);
                }

                // A new listener is set on every bind and replaces the one from the holder's
                // previous item, so a recycled row always toggles its current item.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Expanding shows only the sections whose text is non-empty, each with
                            // its icon. Collapsing hides all three sections, whatever their text.
                            if (!item.isExpand()) {
                                if (item.getItemExample() != null && !item.getItemExample().isEmpty()) {
                                    holder.tvExample.setVisibility(View.VISIBLE);
                                    holder.ivExample.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvExample.setVisibility(View.GONE);
                                    holder.ivExample.setVisibility(View.GONE);
                                }

                                if (item.getItemEtymology() != null && !item.getItemEtymology().isEmpty()) {
                                    holder.tvEtymology.setVisibility(View.VISIBLE);
                                    holder.ivEtymology.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvEtymology.setVisibility(View.GONE);
                                    holder.ivEtymology.setVisibility(View.GONE);
                                }

                                if (item.getItemSynonyms() != null && !item.getItemSynonyms().isEmpty()) {
                                    holder.tvSynonyms.setVisibility(View.VISIBLE);
                                    holder.ivSynonyms.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvSynonyms.setVisibility(View.GONE);
                                    holder.ivSynonyms.setVisibility(View.GONE);
                                }

                                item.setExpand(true);
                            } else {
                                holder.tvExample.setVisibility(View.GONE);
                                holder.ivExample.setVisibility(View.GONE);
                                holder.tvEtymology.setVisibility(View.GONE);
                                holder.ivEtymology.setVisibility(View.GONE);
                                holder.tvSynonyms.setVisibility(View.GONE);
                                holder.ivSynonyms.setVisibility(View.GONE);

                                item.setExpand(false);
                            }
                        } catch (Exception ex) {
                            Utility.handleException(ex);
                        }
                    }
                });

                // Toggles between 0 and 1. For example, an item at 0 is written as 1, and the
                // toast, icon and in-memory value change only if that write succeeds; on failure
                // nothing visible changes. Values other than 0 and 1 are left alone.
                holder.btnRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (item.isFavorite() == 0) {
                                boolean isSucceed = saveToFavorite(item, 1);
                                if (isSucceed) {
                                    Toast.makeText(context, "Added to Favorite.", Toast.LENGTH_SHORT).show();

                                    holder.ivRate.setImageResource(R.drawable.ic_favorite_dark);
                                    item.setIsFavorite(1);
                                }

                            } else if (item.isFavorite() == 1) {
                                boolean isSucceed = saveToFavorite(item, 0);
                                if (isSucceed) {
                                    Toast.makeText(context, "Removed", Toast.LENGTH_SHORT).show();

                                    holder.ivRate.setImageResource(R.drawable.ic_favorite_light);
                                    item.setIsFavorite(0);
                                }
                            }
                        } catch (Exception ex) {
                            Utility.handleException(ex);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Utility.handleException(ex);
        }
    }

    @Override
    public IdiomItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row views are inflated with the parent's context. Toasts, string resources and the
        // database use the context given to the constructor.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_idiom_item, parent, false);

        db = new DBHandler(context);
        return new IdiomItemViewHolder(itemView);
    }

    /**
     * Set data for adapter of Item type
     *
     * @param lstItem List of item
     */
    public void setData(ArrayList<MyItem> lstItem) {
        // Swaps only the list reference; getItemCount and onBindViewHolder read the new list from
        // their next call.
        this.lstItem = lstItem;
    }

    // Item type: 0 idiom, 1 proverb, 2 verb, 3 slang
    private boolean saveToFavorite(MyItem item, int isFavorite) {
        boolean isSucceed = false;
        switch (item.getItemType()) {
            case 0:
                isSucceed = db.setFavoriteIdiom(item.getItemID(), isFavorite);
                break;

            case 1:
                isSucceed = db.setFavoriteProverb(item.getItemID(), isFavorite);
                break;

            case 2:
                isSucceed = db.setFavoriteVerb(item.getItemID(), isFavorite);
                break;

            case 3:
                isSucceed = db.setFavoriteSlang(item.getItemID(), isFavorite);
                break;

            default:
                break;
        }

        return isSucceed;
    }

    /**
     * ViewHolder for IdiomItemAdapter
     */
    class IdiomItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once here, so binds only set text, icons and visibility. btnRate
         * receives the tap, while ivRate shows the favorite state.
         */
        private TextView tvContent;
        private TextView tvDefine;
        private TextView tvExample;
        private TextView tvSynonyms;
        private TextView tvEtymology;
        private View btnRate;
        private ImageView ivRate;
        private ImageView ivExample;
        private ImageView ivSynonyms;
        private ImageView ivEtymology;

        /**
         * Constructor for IdiomItemViewHolder
         *
         * @param itemView Item view
         */
        public IdiomItemViewHolder(View itemView) {
            super(itemView);

            tvContent = itemView.findViewById(R.id.tvContent);
            tvDefine = itemView.findViewById(R.id.tvDefine);
            tvExample = itemView.findViewById(R.id.tvExample);
            tvEtymology = itemView.findViewById(R.id.tvEtymology);
            tvSynonyms = itemView.findViewById(R.id.tvSynonyms);
            ivExample = itemView.findViewById(R.id.ivExample);
            ivEtymology = itemView.findViewById(R.id.ivEtymology);
            ivSynonyms = itemView.findViewById(R.id.ivSynonyms);
            ivRate = itemView.findViewById(R.id.ivRate);
            btnRate = itemView.findViewById(R.id.btnRate);
        }
    }
}
