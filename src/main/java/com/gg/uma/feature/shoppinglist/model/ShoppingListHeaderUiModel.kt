package com.gg.uma.feature.shoppinglist.model

/**
 * The header of a shopping list's products screen: how many items the list holds, the state of the
 * "add list to cart" and "view map" buttons, the item count text and the list shown.
 */
data class ShoppingListHeaderUiModel(
    val itemCount: Int = 0,
    val listToCartButtonState: Boolean = false,
    val viewMapButtonState: Boolean? = null,
    val listToCartButtonVisibility: Boolean = false,
    val shoppingListItemCountText: String = "",
    val shoppingListDataModel: ShoppingListDataModel? = null
)
