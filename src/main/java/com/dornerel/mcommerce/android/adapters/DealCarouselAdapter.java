/*
 * Shows a list of PromoCode entries as fixed-width deal cells, plus a footer cell for each entry
 * whose item type is TYPE_FOOTER. The entry's own getItemType picks the view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only the deal cells:
 * image, promo code text, title, subtitle and accessibility descriptions. A tap on a cell's view
 * button, or on the whole cell when accessibility is enabled, hands the entry to the parent
 * fragment's showPromoCodeDetails. The list is held by reference and swapped by refreshData.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DealCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String NO_CHANGES_MADE = "No changes made";
    /**
     * Item types come from each PromoCode. Only TYPE_FOOTER gets its own layout; every other
     * value, the header types included, becomes a deal cell.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_ROW_HEADER = 2;
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_FOOTER = 4;
    private Context mContext;
    private List<PromoCode> dealObj =new ArrayList<>();
    private BaseFragment parent;
    private long btnClickTS = 0;
    private int imageSize;

    public DealCarouselAdapter(Context context, ArrayList<PromoCode> data, BaseFragment parent) {
        this.mContext = context;
        // The given list is kept by reference, so later changes to it show up on the next bind.
        this.dealObj = data;
        this.parent = parent;
        imageSize = (int) mContext.getResources().getDimension(R.dimen.image_size);
    }

    /**
     * Swaps only the backing list and calls no notify method, so rows already on screen change
     * only once the caller notifies the adapter.
     */
    public void refreshData(List<PromoCode> dealList){
        this.dealObj = dealList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_footer, parent, false);
            return new VHFooter(layoutView);
        } else{
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pl_carousel_deal_cell, parent, false);
            // Every deal cell takes the deals_carousel_cell_width dimension as its width and wraps
            // its height, in place of the layout's own params.
            layoutView.setLayoutParams(new RecyclerView.LayoutParams((int) mContext.getResources().getDimension(R.dimen.deals_carousel_cell_width), RecyclerView.LayoutParams.WRAP_CONTENT));

            return new ItemHolder(layoutView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // position must be a valid index into dealObj; the type depends on the data, not on the
        // position.
        return dealObj.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footers need no per-position data, so binding leaves them as they were built.
        if (holder instanceof VHFooter){

        }else{
           PromoCode obj = dealObj.get(position);
            // Picasso shows the placeholder while loading and the fallback drawable if the load
            // fails.
            Picasso.with(mContext).load(obj.getImageLink()).placeholder(R.drawable.placeholder).error(R.drawable.not_available_and_product_card).into(((ItemHolder) holder).imageView);

            // An empty code clears the text so a recycled holder does not keep an earlier deal's
            // code.
            if(!TextUtils.isEmpty(obj.getPromoCode())) {
                ((ItemHolder) holder).tvCode.setText(mContext.getString(R.string.deals_promo_text, obj.getPromoCode()));
            }else{
                ((ItemHolder) holder).tvCode.setText("");
            }

            // The subtitle is shown only when the title is non-empty; otherwise both are cleared.
            if(!TextUtils.isEmpty(obj.getTitle())) {
                ((ItemHolder) holder).tvDealTitle.setText(Utils.removeHTMLTag(obj.getTitle()));
                ((ItemHolder) holder).tvDealDesc.setText(Utils.removeHTMLTag(obj.getSubTitle()));
            }else{
                ((ItemHolder) holder).tvDealTitle.setText("");
                ((ItemHolder) holder).tvDealDesc.setText("");
            }

            // With accessibility on, the child views are silenced and the parent reads title,
            // description, code and the view label on separate lines as one announcement.
            // Otherwise each text view describes itself and the parent's description is empty.
            if(Utils.isAccessibilityEnabled(mContext)){
                ((ItemHolder) holder).tvDealTitle.setContentDescription("");
                ((ItemHolder) holder).tvDealDesc.setContentDescription("");
                ((ItemHolder) holder).tvCode.setContentDescription("");

                ((ItemHolder) holder).parentLL.setContentDescription(
                        ((ItemHolder) holder).tvDealTitle.getText()+"\n"
                                +((ItemHolder) holder).tvDealDesc.getText()+"\n"
                                +((ItemHolder) holder).tvCode.getText()+"\n"
                                +mContext.getString(R.string.label_View));
            }else{
                ((ItemHolder) holder).tvDealTitle.setContentDescription(((ItemHolder) holder).tvDealTitle.getText());
                ((ItemHolder) holder).tvDealDesc.setContentDescription(((ItemHolder) holder).tvDealDesc.getText());
                ((ItemHolder) holder).tvCode.setContentDescription(((ItemHolder) holder).tvCode.getText());
                ((ItemHolder) holder).parentLL.setContentDescription("");
            }

        }
    }

    @Override
    public int getItemCount() {
        return dealObj.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder{
        TextView tvDealTitle, tvDealDesc, tvCode;
        ImageView imageView;
        LinearLayout parentLL;
        Button btnView;
        public ItemHolder(View itemView) {
            super(itemView);
            // This cast requires the root of pl_carousel_deal_cell to be a LinearLayout.
            this.parentLL = (LinearLayout) itemView;
            tvDealTitle = (TextView) itemView.findViewById(R.id.tvDealTitle);
            tvDealDesc = (TextView) itemView.findViewById(R.id.tvDealDesc);
            imageView = (ImageView) itemView.findViewById(R.id.imgDeal);
            tvCode = (TextView) itemView.findViewById(R.id.tvCode);
            btnView = (Button)itemView.findViewById(R.id.btnView);
            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    // The bounds and deal id checks drop a click that arrives after the list
                    // shrank, or one on an entry without an id.
                    if (pos != RecyclerView.NO_POSITION && pos < dealObj.size() && dealObj.get(pos).getDealID() != null){
                        parent.showPromoCodeDetails(dealObj.get(pos));
                    }

                }
            });

            parentLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    // The whole cell opens details only when accessibility is on, which matches
                    // the combined description set in onBindViewHolder.
                    if (Utils.isAccessibilityEnabled(mContext) && pos != RecyclerView.NO_POSITION && pos < dealObj.size() && dealObj.get(pos).getDealID() != null){
                        parent.showPromoCodeDetails(dealObj.get(pos));
                    }

                }
            });

        }
    }

    class VHFooter extends RecyclerView.ViewHolder {
        Button btnAddAll;
        TextView txtViewAll;
        public VHFooter(View itemView) {
            super(itemView);
            btnAddAll = (Button) itemView.findViewById(R.id.btnAddAllFooter);
            txtViewAll = (TextView) itemView.findViewById(R.id.txt_view_all);
            // The two strings are joined with no separator, and the label is forced visible for
            // every footer.
            txtViewAll.setContentDescription(mContext.getString(R.string.view_all)+mContext.getString(R.string.deals_text));
            txtViewAll.setVisibility(View.VISIBLE);
        }
    }
}
