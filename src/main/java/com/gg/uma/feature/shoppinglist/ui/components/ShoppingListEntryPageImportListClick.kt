/*
 * Wraps a click-action callback as a no-argument function that sends NavigateToImportList to it on
 * each invocation.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class ShoppingListEntryPageImportListClick(private val clickAction: (ShoppingListClickAction) -> Unit):
    Function0<Unit> {
    override fun invoke() = clickAction(ShoppingListClickAction.NavigateToImportList)
}
