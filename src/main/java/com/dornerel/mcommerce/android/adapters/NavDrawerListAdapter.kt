package com.dornerel.mcommerce.android.adapters

import com.dornerel.mcommerce.android.model.NavDrawerItem

/** The side menu's list; MainActivity refreshes it when sign-in changes the entries. */
interface NavDrawerListAdapter {
    fun refreshListData(items: List<NavDrawerItem>)
}
