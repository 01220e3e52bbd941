package com.gg.uma.feature.mylist.model

/**
 * A recently viewed product of the search entry screen, with the quantity it has on the list.
 * @property qty quantity on the shopping list (0 when not on it)
 */
data class RecentViewedItemUiModel(
    val bpnId: String,
    val productTitle: String,
    val imgUrl: String? = null,
    var qty: Int = 0,
)
