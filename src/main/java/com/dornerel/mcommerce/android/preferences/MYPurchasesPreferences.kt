package com.dornerel.mcommerce.android.preferences

import android.content.Context

/** Where the user left the purchases screen: its tab and list position. */
class MYPurchasesPreferences(context: Context?) {

    private val store = PreferenceStore(context, "my_purchases_preferences")

    var lastItemPosition: Int
        get() = store.int("last_item_position", 0)
        set(value) { store.put("last_item_position", value) }

    fun setLastSelectedTab(value: Int) { store.put("last_selected_tab", value) }

}
