/*
 * Builds the rows of a popup menu that offers view, filter and sort choices, each row showing a
 * title plus an optional section header, check mark and dividers. Row titles come from addItem,
 * and mFilterFor picks the layout. The value 4 gives the receipt layout, judged by GlobalSettings
 * receipt filter and sort values. Any other value gives the view/filter layout, judged by the
 * GalleryPreferences two-column toggle and GlobalSettings.offerFilterSetting. Selection is read
 * from these shared settings at bind time, so marks change only when rows are rebound, and a tap
 * reports the row position to the listener.
 */
package com.dornerel.client.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.client.android.OnFilterItemClickListener;
import com.dornerel.client.android.R;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.settings.GlobalSettings;

import java.util.ArrayList;
import java.util.List;

public class FilterSortAdapter extends RecyclerView.Adapter<FilterSortAdapter.ViewHolder> {
    private GalleryPreferences galleryPreferences;
    /**
     * Row titles in display order; each index has a fixed meaning in the setData methods, so
     * titles must be added in that order.
     */
    private List<String> mFilterSortList;
    private Context mContext;
    private OnFilterItemClickListener onItemClickListener;
    /**
     * The value 4 selects the receipt layout; every other value selects the view/filter layout.
     */
    private int mFilterFor;

    /**
     * The list starts empty, so getItemCount returns 0 until addItem is called.
     */
    public FilterSortAdapter(@NonNull Context context, OnFilterItemClickListener onFilterItemClickListener, int filterFor) {
        mContext = context;
        this.galleryPreferences = new GalleryPreferences(context);
        this.mFilterSortList = new ArrayList<>();
        this.onItemClickListener = onFilterItemClickListener;
        this.mFilterFor = filterFor;
    }

    /**
     * Caches the views of one popup_menu_item row; convertView is the whole row and receives the
     * click and the content description.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sectionTitle;
        TextView menuTitle;
        View checkMark;
        View convertView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.convertView = itemView;
            sectionTitle = itemView.findViewById(R.id.grouptitle);
            menuTitle = itemView.findViewById(R.id.menuTitle);
            checkMark = itemView.findViewById(R.id.checkmark);
            // Starts hidden so only the rows that open a section show a header.
            sectionTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.popup_menu_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Set before the layout methods run, because they read menuTitle's text back to build the
        // content description.
        holder.menuTitle.setText(mFilterSortList.get(position));
        // Reset on each bind because holders are recycled: a holder that showed a header at row 0
        // may be rebound to row 1.
        holder.sectionTitle.setVisibility(View.GONE);
        if (mFilterFor == 4) {
            setDataForReceipt(holder, position);
        } else {
            setDataForJ4UAndWeeklyAd(holder, position);
        }

        // Replaced on every bind; the position passed to the listener is the one captured when
        // this row was bound.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onFilterItemClick(position);
            }
        });
    }

    /**
     * Rows 0 and 1 choose the column layout, and rows 2 to 5 are filters where row n is checked
     * when offerFilterSetting equals n - 2. For example, offerFilterSetting 1 checks row 3 only.
     * Positions past 5 match no case and get neither a check mark nor a description here.
     */
    private void setDataForJ4UAndWeeklyAd(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        switch (position) {
            case 0:
                holder.sectionTitle.setText(mContext.getResources().getString(R.string.str_menu_popup_view));
                holder.sectionTitle.setVisibility(View.VISIBLE);
                holder.convertView.findViewById(R.id.topdivider).setVisibility(View.VISIBLE);
                // The description is prefix + title + state. Row 0 counts as selected when the
                // two-column preference is true, and row 1 when it is false, so exactly one of the
                // two rows is checked.
                holder.convertView.setContentDescription(mContext.getString(R.string.str_view_by) + holder.menuTitle.getText().toString() + (galleryPreferences.getTwoColumnTogglePreference() ? mContext.getString(R.string.str_button_selected) : mContext.getString(R.string.str_button_not_selected)));
                setCheckMarkAndDividerVisibility(holder.convertView, galleryPreferences.getTwoColumnTogglePreference(), false);
                break;
            case 1:
                holder.convertView.setContentDescription(mContext.getString(R.string.str_view_by) + holder.menuTitle.getText().toString() + (!galleryPreferences.getTwoColumnTogglePreference() ? mContext.getString(R.string.str_button_selected) : mContext.getString(R.string.str_button_not_selected)));
                // Passes whether this is the final row, so the top divider disappears when the
                // list ends at row 1.
                setCheckMarkAndDividerVisibility(holder.convertView, !galleryPreferences.getTwoColumnTogglePreference(), position == getItemCount() - 1);
                break;
            case 2:
                holder.sectionTitle.setText(mContext.getResources().getString(R.string.str_menu_popup_filter));
                holder.sectionTitle.setVisibility(View.VISIBLE);
                holder.convertView.findViewById(R.id.topdivider).setVisibility(View.VISIBLE);
                holder.convertView.setContentDescription(mContext.getString(R.string.str_filter_by) + holder.menuTitle.getText().toString() + (GlobalSettings.offerFilterSetting == 0 ? mContext.getString(R.string.str_button_selected) : mContext.getString(R.string.str_button_not_selected)));
                setCheckMarkAndDividerVisibility(holder.convertView, GlobalSettings.offerFilterSetting == 0, false);
                break;
            case 3:
                holder.convertView.setContentDescription(mContext.getString(R.string.str_filter_by) + holder.menuTitle.getText().toString() + (GlobalSettings.offerFilterSetting == 1 ? mContext.getString(R.string.str_button_selected) : mContext.getString(R.string.str_button_not_selected)));
                setCheckMarkAndDividerVisibility(holder.convertView, GlobalSettings.offerFilterSetting == 1, false);
                break;
            case 4:
                holder.convertView.setContentDescription(mContext.getString(R.string.str_filter_by) + holder.menuTitle.getText().toString() + (GlobalSettings.offerFilterSetting == 2 ? mContext.getString(R.string.str_button_selected) : mContext.getString(R.string.str_button_not_selected)));
                // With five titles, row 4 is last and loses its top divider; with six titles, row
                // 5 does instead.
                setCheckMarkAndDividerVisibility(holder.convertView, GlobalSettings.offerFilterSetting == 2, position == getItemCount() - 1);
                break;
            case 5:
                holder.convertView.setContentDescription(mContext.getString(R.string.str_filter_by) + holder.menuTitle.getText().toString() + (GlobalSettings.offerFilterSetting == 3 ? mContext.getString(R.string.str_button_selected) : mContext.getString(R.string.str_button_not_selected)));
                setCheckMarkAndDividerVisibility(holder.convertView, GlobalSettings.offerFilterSetting == 3, position == getItemCount() - 1);
        }
    }

    /*
     * Receipt menu: rows 0-2 are filter options, rows 3-8 are sort options.
     * */
    private void setDataForReceipt(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Shown on every receipt row; only the final row 8 hides it again below.
        holder.convertView.findViewById(R.id.bottomdivider).setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                // The section header is uppercased with the default locale.
                holder.sectionTitle.setText(mContext.getResources().getString(R.string.filter).toUpperCase());
                holder.sectionTitle.setVisibility(View.VISIBLE);
                holder.convertView.findViewById(R.id.topdivider).setVisibility(View.VISIBLE);
                handleCheckMarkFilters(holder, 0);
                break;
            case 1:
                handleCheckMarkFilters(holder, 1);
                break;
            case 2:
                handleCheckMarkFilters(holder, 2);
                break;
            case 3:
                holder.sectionTitle.setText(mContext.getResources().getString(R.string.sort).toUpperCase());
                holder.sectionTitle.setVisibility(View.VISIBLE);
                holder.convertView.findViewById(R.id.topdivider).setVisibility(View.VISIBLE);
                handleCheckMarkSorting(holder, 3);
                break;
            case 4:
                handleCheckMarkSorting(holder, 4);
                break;
            case 5:
                handleCheckMarkSorting(holder, 5);
                break;
            case 6:
                handleCheckMarkSorting(holder, 6);
                break;
            case 7:
                handleCheckMarkSorting(holder, 7);
                break;
            case 8:
                handleCheckMarkSorting(holder, 8);
                // In a nine-title list getItemCount() - 1 is 8, so this last row drops its bottom
                // divider.
                if (position == getItemCount() - 1)
                    holder.convertView.findViewById(R.id.bottomdivider).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Appends to the existing titles, so calling it twice repeats them. No notify call is made
     * here, so a bound list refreshes only when the caller notifies the adapter.
     */
    public void addItem(List<String> list) {
        mFilterSortList.addAll(list);
    }

    @Override
    public int getItemCount() {
        // Returns the title count, or 0 when the list is null or empty.
        return (null != mFilterSortList && mFilterSortList.size() > 0) ? mFilterSortList.size() : 0;
    }

    /**
     * The last row hides its top divider here and every other row shows it, while the receipt
     * path hides the bottom divider instead.
     */
    private void setCheckMarkAndDividerVisibility(View convertView, boolean show, boolean isLastItem) {
        // Only the check mark follows show; the top divider depends solely on isLastItem.
        int visibility = show ? View.VISIBLE : View.GONE;
        convertView.findViewById(R.id.checkmark).setVisibility(visibility);
        convertView.findViewById(R.id.topdivider).setVisibility(isLastItem ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps receipt filter rows to receiptFilterSetting in reverse: row 0 matches 2, row 1 matches
     * 1 and row 2 matches 0. For example, a setting of 0 checks row 2 only, and a value outside
     * 0-2 leaves all three unchecked. Because && binds tighter than ||, each pair is tested as one
     * clause.
     */
    private void handleCheckMarkFilters(ViewHolder holder, int filterType) {
        if (filterType == 0 && GlobalSettings.receiptFilterSetting == 2
                || filterType == 1 && GlobalSettings.receiptFilterSetting == 1
                || filterType == 2 && GlobalSettings.receiptFilterSetting == 0) {
            holder.checkMark.setVisibility(View.VISIBLE);
            holder.convertView.setContentDescription(mContext.getString(R.string.str_filter_by) + holder.menuTitle.getText().toString() + mContext.getString(R.string.str_button_selected));
        } else {
            holder.checkMark.setVisibility(View.GONE);
            holder.convertView.setContentDescription(mContext.getString(R.string.str_filter_by) + holder.menuTitle.getText().toString() + mContext.getString(R.string.str_button_not_selected));
        }
    }

    /**
     * Sort rows map to receiptSortingSetting as 3→1, 4→0, 5→4, 6→5, 7→2 and 8→3. For example, a
     * setting of 4 checks row 5 only, and a value outside 0-5 leaves every sort row unchecked.
     */
    private void handleCheckMarkSorting(ViewHolder holder, int sortType) {
        if (sortType == 3 && GlobalSettings.receiptSortingSetting == 1
                || sortType == 4 && GlobalSettings.receiptSortingSetting == 0
                || sortType == 5 && GlobalSettings.receiptSortingSetting == 4
                || sortType == 6 && GlobalSettings.receiptSortingSetting == 5
                || sortType == 7 && GlobalSettings.receiptSortingSetting == 2
                || sortType == 8 && GlobalSettings.receiptSortingSetting == 3) {
            holder.checkMark.setVisibility(View.VISIBLE);
            // Uses the sort prefix rather than the filter prefix, so screen readers announce which
            // group the row belongs to.
            holder.convertView.setContentDescription(mContext.getString(R.string.sort_by) + holder.menuTitle.getText().toString() + mContext.getString(R.string.str_button_selected));
        } else {
            holder.checkMark.setVisibility(View.GONE);
            holder.convertView.setContentDescription(mContext.getString(R.string.sort_by) + holder.menuTitle.getText().toString() + mContext.getString(R.string.str_button_not_selected));
        }
    }
}
