package com.dornerel.mcommerce.android.listener

/** Told the sort option picked in a sort list, by its position. */
interface SortDataInterface {
    fun onSortData(position: Int)
}
