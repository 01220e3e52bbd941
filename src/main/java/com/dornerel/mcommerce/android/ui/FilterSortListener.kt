package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.model.FilterObject

/** Told the filters and sort order chosen in the filter/sort sheet (FilterSortDialogFragment). */
interface FilterSortListener {
    fun onFilterSortSaved(
        filterObjectArrayList: ArrayList<FilterObject>?,
        selectedSort: Int,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD
    )
}
