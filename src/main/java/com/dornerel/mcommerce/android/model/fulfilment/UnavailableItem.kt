package com.dornerel.mcommerce.android.model.fulfilment

import androidx.databinding.ObservableBoolean

/**
 * A row under a store in the store list: a heading ([itemType] 201, e.g. "3 items unavailable for
 * delivery", with the number of items as [count]) or a cart item the store cannot offer (202).
 * [roNo] is the store's id.
 */
data class UnavailableItem(
    val id: String? = null,
    val imageItemType: Int = ITEM,
    val name: String? = null,
    val roNo: String? = null,
    val isChecked: ObservableBoolean = ObservableBoolean(false),
    var isLastItem: Boolean = false,
    val count: Int = 0
) {
    /** Shown while the store's unavailable-items section is open. */
    val visibile = ObservableBoolean(false)

    /** 201 for a heading row, 202 for an item row. */
    val itemType: Int
        get() = imageItemType

    companion object {
        const val HEADING = 201
        const val ITEM = 202
    }
}
