/*
 * Adapts a plain callback to Function0, forwarding each invocation straight to cartIconOnClick.
 */
package com.gg.uma.feature.shoppinglist.ui.components

internal class ShoppingListEntryPageCartIconClick(private val cartIconOnClick: () -> Unit):
    Function0<Unit> {
    override fun invoke() = cartIconOnClick()
}
