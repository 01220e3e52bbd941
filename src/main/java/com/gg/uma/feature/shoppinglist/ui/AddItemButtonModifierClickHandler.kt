/*
 * Implements a () -> Unit callback. Invoking it calls navigateToEnhancedListSearch, which passes
 * NavigateToEnhancedListSearch to the fragment's onClickListener.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class AddItemButtonModifierClickHandler(
    private val fragment: ShoppingListProductsFragment
) : () -> Unit {
    override fun invoke() {
        navigateToEnhancedListSearch();
    }

    internal fun navigateToEnhancedListSearch() {
        fragment.onClickListener(ShoppingListClickAction.NavigateToEnhancedListSearch);
    }
}
