/*
 * Turns a click into a NavigateToEnhancedListSearch action that is sent to the given fragment's
 * onClickListener.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class AddItemButtonClickHandler(
    private val fragment: ShoppingListProductsFragment
) : () -> Unit {
    /**
     * Because the class implements () -> Unit, an instance can be passed directly wherever a click
     * callback is expected.
     */
    override fun invoke() {
        navigateToEnhancedListSearch();
    }

    internal fun navigateToEnhancedListSearch() {
        fragment.onClickListener(ShoppingListClickAction.NavigateToEnhancedListSearch);
    }
}
