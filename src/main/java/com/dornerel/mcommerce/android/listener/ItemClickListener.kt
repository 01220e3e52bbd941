package com.dornerel.mcommerce.android.listener

/** Told which item of a list was tapped, and where it stands. */
interface ItemClickListener<T> {
    fun onItemClicked(item: T, position: Int)
}
