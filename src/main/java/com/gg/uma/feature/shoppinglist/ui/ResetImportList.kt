/*
 * Scrolls the list back to the top, then clears the fragment's import list state.
 */
package com.gg.uma.feature.shoppinglist.ui

import kotlinx.coroutines.delay

internal suspend fun ShoppingListProductsFragment.resetImportList() {
    delay(100)
    binder?.rvShoppingList?.smoothScrollToPosition(0)
    resetImportListValues()
}
