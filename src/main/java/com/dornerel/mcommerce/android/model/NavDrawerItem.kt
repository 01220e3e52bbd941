package com.dornerel.mcommerce.android.model

/** One entry of the main screen's side menu. */
data class NavDrawerItem(val title: String)
