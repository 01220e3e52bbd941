package com.dornerel.mcommerce.android.ui;

import com.dornerel.mcommerce.android.model.FilterObject;

import java.util.List;

/** A filter screen: marks the chosen filter in its list and reports the choice. */
public interface BaseFilterFragment {

    void selectFilter(List<FilterObject> filterObjectList, FilterObject selectedFilter);

    /** Told the position of the filter chosen on saving. */
    interface OnFilterSelection {
        void onFilterSelection(int position);
    }
}
