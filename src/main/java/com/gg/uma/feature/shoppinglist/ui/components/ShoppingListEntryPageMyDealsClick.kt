/*
 * Wraps a click-action callback as a no-argument function that sends NavigateToMyDeals to it on
 * each invocation.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class ShoppingListEntryPageMyDealsClick(private val clickAction: (ShoppingListClickAction) -> Unit):
    Function0<Unit> {
    override fun invoke() = clickAction(ShoppingListClickAction.NavigateToMyDeals)
}
