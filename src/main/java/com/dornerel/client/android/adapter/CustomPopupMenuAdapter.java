/*
 * Backs a popup menu of gallery options with an ArrayAdapter of strings, and draws each row from
 * the shared popup item layout. Rows 0 and 1 form a view group whose check mark follows the
 * two-column toggle in GalleryPreferences. Rows 2 to 5 form a filter group whose mark follows
 * GlobalSettings.offerFilterSetting. Both sources are read on each bind, so a redraw shows their
 * current values. For every handled row, setCheckMarkAndDividerVisibility sets both the mark and
 * the top divider.
 */
package com.dornerel.client.android.adapter;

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
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.settings.GlobalSettings;

import java.util.Collection;
import java.util.Comparator;

public class CustomPopupMenuAdapter extends ArrayAdapter<String> {

    /**
     * Context kept for inflating rows and reading the group title strings.
     */
    private Context mContext;
    /**
     * Created once per adapter from the constructor's context. It is read on every bind of rows 0
     * and 1.
     */
    private GalleryPreferences galleryPreferences;

    public CustomPopupMenuAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
        mContext = context;
        galleryPreferences  = new GalleryPreferences(context);
    }

    /**
     * This and the other overrides outside getView only delegate to ArrayAdapter, so item storage,
     * notification and filtering stay with the base class.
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
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_menu_item, null);
        }

        // This adapter never sets the bottom divider. Only the group title, the check mark and the
        // top divider change per row.
        TextView groupTitle = convertView.findViewById(R.id.grouptitle);
        TextView menuTitle = convertView.findViewById(R.id.menuTitle);

        // Hidden by default so that a recycled header row does not keep its title. Cases 0 and 2
        // turn the title back on.
        groupTitle.setVisibility(View.GONE);


        menuTitle.setText(getItem(position));

        switch (position) {
            // Row 0 is marked when the two-column toggle is on and row 1 when it is off, so
            // exactly one row of the pair carries the mark.
            case 0: groupTitle.setText(mContext.getResources().getString(R.string.str_menu_popup_view));
                    groupTitle.setVisibility(View.VISIBLE);
                    // The helper call just after overwrites this. Its third argument is false, so
                    // the top divider stays shown.
                    convertView.findViewById(R.id.topdivider).setVisibility(View.VISIBLE);
                    setCheckMarkAndDividerVisibility(convertView, galleryPreferences.getTwoColumnTogglePreference(),false);
                break;
            // Passes true only when row 1 is the last item, which means the list has two items.
            // The helper then hides this row's top divider.
            case 1: setCheckMarkAndDividerVisibility(convertView, !galleryPreferences.getTwoColumnTogglePreference(), (position == (getCount() - 1)));
                break;
            // Rows 2 to 5 match offerFilterSetting 0 to 3 in order. For example, setting 2 marks
            // row 4 only.
            case 2: groupTitle.setText(mContext.getResources().getString(R.string.str_menu_popup_filter));
                    groupTitle.setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.topdivider).setVisibility(View.VISIBLE);
                    setCheckMarkAndDividerVisibility(convertView,  GlobalSettings.offerFilterSetting == 0, false);
                break;
            case 3: setCheckMarkAndDividerVisibility(convertView, GlobalSettings.offerFilterSetting == 1,false);
                break;
            // Rows 4 and 5 each pass whether they are the last item. With five items row 4 hides
            // its top divider, and with six items row 5 does.
            case 4: setCheckMarkAndDividerVisibility(convertView, GlobalSettings.offerFilterSetting == 2, (position == (getCount() - 1)));
                break;
            case 5: setCheckMarkAndDividerVisibility(convertView, GlobalSettings.offerFilterSetting == 3, (position == (getCount() - 1)));
                break;
        }

        return convertView;
    }

    /**
     * The check mark is written on both branches, so recycled rows always get the right state. The
     * top divider is likewise written on both branches: hidden on the last row, shown otherwise.
     */
    private void setCheckMarkAndDividerVisibility(View view, boolean flag,boolean isSeparatorVisible){
        view.findViewById(R.id.checkmark).setVisibility(flag? View.VISIBLE :View.GONE);
        view.findViewById(R.id.topdivider).setVisibility(isSeparatorVisible ? View.GONE : View.VISIBLE);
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
