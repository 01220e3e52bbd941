/*
 * On invocation, asks the view model to build a shopping list data model from customList and
 * stores it as the active list in preferences. It then sends NavigateToEnhancedListSearch through
 * clickAction.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

internal class ShoppingListEntryPageEnhancedSearchClick(private val shoppingListViewModel: ShoppingListViewModel,
                                                        private val customList: ContextualCardData,
                                                        private val clickAction: (ShoppingListClickAction) -> Unit): Function0<Unit> {
    override fun invoke() {
        // The preference write happens first, so the active list is already stored by the time
        // clickAction runs.
        ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListViewModel.getShoppingListDataModel(customList))
        clickAction(ShoppingListClickAction.NavigateToEnhancedListSearch)
    }
}
