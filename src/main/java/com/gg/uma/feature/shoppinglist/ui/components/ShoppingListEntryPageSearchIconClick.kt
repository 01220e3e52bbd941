/*
 * Function0 wrapper that calls searchIconOnClick once each time it is invoked.
 */
package com.gg.uma.feature.shoppinglist.ui.components

internal class ShoppingListEntryPageSearchIconClick(private val searchIconOnClick: () -> Unit):
    Function0<Unit> {
    override fun invoke() = searchIconOnClick()
}
