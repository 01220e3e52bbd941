package com.gg.uma.feature.shoppinglist.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** The message of adding an item to the active list, e.g. "Added to Party list". */
val customListUserMessageOnAddingItem: String
    get() = "Added to " + (
        ShoppingListUtils.getActiveShoppingListDataModelFromPreferences()?.listName?.takeIf { it.isNotEmpty() }
            ?: ShoppingListUtils.PRIMARY_LIST_NAME
        )

/**
 * Tells the user, under [view], that [itemName] was added to (or, with [isAdded] false, removed
 * from) the shopping list.
 */
fun shoppingListSnackbar(view: View, itemName: String?, isAdded: Boolean) {
    val item = itemName?.takeIf { it.isNotBlank() }?.let { "\"$it\"" } ?: "Item"
    val text = if (isAdded) "$item added to ${ShoppingListUtils.PRIMARY_LIST_NAME}"
    else "$item removed from ${ShoppingListUtils.PRIMARY_LIST_NAME}"
    Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
}
