/*
 * Decides which quick-add data a ShoppingListViewModel fetches. List suggestions are fetched only
 * when requested, and with custom lists on they also depend on the shortcut case and the opened
 * list. Quick-list data is fetched unless the call is for a list shortcut.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

private suspend fun fetchQuickAddDataSuspend(viewModel: ShoppingListViewModel, isListSuggestionAPICall: Boolean, isForListShortcut: Boolean) {
    if (isListSuggestionAPICall) {
        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && !isForListShortcut) {
            // With custom lists on, suggestions are only fetched for the primary list opened from a product
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && viewModel.isFromProduct() && viewModel.shoppingListDataModel?.listId == ShoppingListUtils.getPrimaryShoppingListId()) {
                viewModel.fetchListSuggestionsDataNewApi()
            }
        } else {
            // With the flag off, or for a shortcut call, suggestions are fetched without checking
            // the list.
            viewModel.fetchListSuggestionsDataNewApi()
        }
    }
    if (!isForListShortcut) viewModel.fetchQuickListDataFromNewApi()
}
