/*
 * A no-argument callback that forwards a sort-type click to the fragment's onClickListener as
 * OnSortTypeClicked.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

@Suppress("FunctionName")
internal class SortTypeClickHandler(
    private val fragment: ShoppingListProductsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onClickListener(ShoppingListClickAction.OnSortTypeClicked)
    }
}
