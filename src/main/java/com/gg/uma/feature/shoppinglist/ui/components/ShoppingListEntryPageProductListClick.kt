/*
 * On invocation, marks the entry fragment's dwell button as clicked. It then sends
 * NavigateToProductList, carrying the data model that the view model builds from customList,
 * through clickAction.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

internal class ShoppingListEntryPageProductListClick(private val clickAction: (ShoppingListClickAction) -> Unit,
                                                     private val shoppingListViewModel: ShoppingListViewModel,
                                                     private val customList: ContextualCardData):
    Function0<Unit> {
    override fun invoke() {
        // The flag is set before clickAction runs, so it already reads true when the navigation
        // action is handled.
        ShoppingListEntryFragment.setDwellButtonClicked(true)
        clickAction(ShoppingListClickAction.NavigateToProductList(shoppingListViewModel.getShoppingListDataModel(customList)))
    }
}
