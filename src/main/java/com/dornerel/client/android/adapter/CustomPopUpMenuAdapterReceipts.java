/*
 * Backs a popup menu of receipt options with an ArrayAdapter of strings, and draws every row from
 * one shared item layout. Rows 0 to 2 form a filter group and rows 3 to 8 form a sort group. The
 * first row of each group shows an uppercased group title and a top divider. getView reads
 * GlobalSettings.receiptFilterSetting and receiptSortingSetting on every bind to decide which row
 * shows the check mark, so the menu shows those static fields as they are when rows are drawn.
 */
package com.dornerel.client.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.client.android.R;
import com.dornerel.client.android.settings.GlobalSettings;

import java.util.Collection;
import java.util.Comparator;

public class CustomPopUpMenuAdapterReceipts extends ArrayAdapter<String> {

    /**
     * Context kept for inflating rows and reading string resources. It is the same context that is
     * handed to the base class.
     */
    Context mContext;

    public CustomPopUpMenuAdapterReceipts(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
        mContext = context;
    }

    /**
     * This and the other overrides outside getView only delegate to ArrayAdapter, so item storage,
     * change notification and filtering all stay with the base class.
     */
    @Override
    public void add(@Nullable String object) {
        super.add(object);
    }

    @Override
    public void addAll(@NonNull Collection collection) {
        super.addAll(collection);
    }

    @Override
    public void addAll(String... items) {
        super.addAll(items);
    }

    @Override
    public void insert(@Nullable String object, int index) {
        super.insert(object, index);
    }

    @Override
    public void remove(@Nullable String object) {
        super.remove(object);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public void sort(@NonNull Comparator comparator) {
        super.sort(comparator);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void setNotifyOnChange(boolean notifyOnChange) {
        super.setNotifyOnChange(notifyOnChange);
    }

    @NonNull
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Nullable
    @Override
    public String getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getPosition(@Nullable String item) {
        return super.getPosition(item);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row may still carry another row's title, dividers and check mark. The lines
        // below reset these before the position switch sets them.
        if(convertView == null){
            // Inflated with no parent, so the layout root's params are not resolved against the
            // list. The SuppressLint above silences lint's warning for this.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_menu_item, null);
        }
        TextView groupTitle = convertView.findViewById(R.id.grouptitle);
        TextView menuTitle = convertView.findViewById(R.id.menuTitle);
        View categoryCheckMark = convertView.findViewById(R.id.checkmark);

        // Defaults for a plain row are no group title, no top divider and a visible bottom
        // divider. Only cases 0, 3 and 8 change these.
        groupTitle.setVisibility(View.GONE);
        convertView.findViewById(R.id.topdivider).setVisibility(View.GONE);
        convertView.findViewById(R.id.bottomdivider).setVisibility(View.VISIBLE);

        menuTitle.setText(getItem(position));

        // Positions are fixed slots, so the caller must add the labels in exactly this order. A
        // position above 8 matches no case, so its check mark visibility is not set here.
        switch (position) {
            case 0: groupTitle.setText(mContext.getResources().getString(R.string.filter).toUpperCase());
                    groupTitle.setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.topdivider).setVisibility(View.VISIBLE);
                    handleCheckMarkFilters(categoryCheckMark, 0);
                break;
            case 1: handleCheckMarkFilters(categoryCheckMark, 1);
                break;
            case 2: handleCheckMarkFilters(categoryCheckMark, 2);
                break;

            case 3: groupTitle.setText(mContext.getResources().getString(R.string.sort).toUpperCase());
                groupTitle.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.topdivider).setVisibility(View.VISIBLE);
                handleCheckMarkSorting(categoryCheckMark, 3);
                break;
            case 4: handleCheckMarkSorting(categoryCheckMark, 4);
                break;
            case 5: handleCheckMarkSorting(categoryCheckMark, 5);
                break;
            case 6: handleCheckMarkSorting(categoryCheckMark, 6);
                break;
            case 7: handleCheckMarkSorting(categoryCheckMark, 7);
                break;
            case 8: handleCheckMarkSorting(categoryCheckMark, 8);
                // The bottom divider is hidden only when the last sort row is also the adapter's
                // last item. With nine items, getCount() - 1 is 8, so it is hidden.
                if(position == (getCount() - 1)) {
                    convertView.findViewById(R.id.bottomdivider).setVisibility(View.GONE);
                }
                break;
        }

        return convertView;
    }

    /**
     * Filter rows map to settings in reverse: row 0 is marked for setting 2, row 1 for 1, and row
     * 2 for 0. For example, receiptFilterSetting 0 marks row 2 alone. Both branches set
     * visibility, so a recycled row never keeps a mark from before.
     */
    private void handleCheckMarkFilters(View view, int position){
        if((position == 0 && GlobalSettings.receiptFilterSetting == 2) ||
                (position == 1 && GlobalSettings.receiptFilterSetting == 1)||
                (position == 2 && GlobalSettings.receiptFilterSetting == 0)){
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sort rows map to settings out of order: rows 3 to 8 match settings 1, 0, 4, 5, 2 and 3. For
     * example, receiptSortingSetting 4 marks row 5 and clears rows 3, 4, 6, 7 and 8.
     */
    private void handleCheckMarkSorting(View view, int position){
        if((position == 3 && GlobalSettings.receiptSortingSetting == 1) ||
                (position == 4 && GlobalSettings.receiptSortingSetting == 0) ||
                (position == 5 && GlobalSettings.receiptSortingSetting == 4) ||
                (position == 6 && GlobalSettings.receiptSortingSetting == 5) ||
                (position == 7 && GlobalSettings.receiptSortingSetting == 2) ||
                (position == 8 && GlobalSettings.receiptSortingSetting == 3)){
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
    @Override
    public void setDropDownViewResource(@LayoutRes int resource) {
        super.setDropDownViewResource(resource);
    }

    @Override
    public void setDropDownViewTheme(@Nullable Resources.Theme theme) {
        super.setDropDownViewTheme(theme);
    }

    @Nullable
    @Override
    public Resources.Theme getDropDownViewTheme() {
        return super.getDropDownViewTheme();
    }

    /**
     * Drop-down rows come from the base class and its drop-down resource, not from the custom row
     * built in getView.
     */
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return super.getFilter();
    }
}
