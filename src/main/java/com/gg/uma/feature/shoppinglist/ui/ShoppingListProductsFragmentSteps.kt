package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The steps ShoppingListProductsFragment's observers start off the main thread: each hands over
 * to the fragment's own step (the list views are touched on the main thread only).
 */

/** A row was checked off: show it checked, then move it to the "Checked" section. */
internal suspend fun ShoppingListViewModel.processCheckedItem(
    fragment: ShoppingListProductsFragment,
    checkedItemDetail: ShoppingListViewModel.CheckedItemDetail
) {
    fragment.updateCheckedStatus(checkedItemDetail)
}

/** The list was (re)built: show the deals-in-list tooltip, or focus the view map. */
internal suspend fun ShoppingListViewModel.checkToolTipUpdate(fragment: ShoppingListProductsFragment) {
    withContext(Dispatchers.Main) {
        fragment.checkDealsInListTooltip()
    }
}

/** Items came in from another list: scroll to the top and clear the import counters. */
internal suspend fun refreshImportedItems(fragment: ShoppingListProductsFragment) {
    fragment.resetImportList()
}
