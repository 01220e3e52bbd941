package com.gg.uma.feature.shoppinglist.model

/**
 * An entry of a shopping list as the list entry screen previews it. [isChecked] is 1 for an
 * entry ticked off; [inventoryAvailable] is true when the product is out of stock.
 */
data class ShoppingListEntryData(
    val name: String? = null,
    val imageUrl: String? = null,
    val itemQuantity: String? = null,
    val itemType: String? = null,
    val id: String? = null,
    val isChecked: Int = 0,
    val inventoryAvailable: Boolean = false
)
