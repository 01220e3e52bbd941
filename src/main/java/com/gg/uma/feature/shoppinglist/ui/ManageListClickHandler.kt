/*
 * A no-argument callback that forwards a manage-list click to the fragment's onClickListener as
 * OnManageListClicked.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

@Suppress("FunctionName")
internal class ManageListClickHandler(
    private val fragment: ShoppingListProductsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onClickListener(ShoppingListClickAction.OnManageListClicked)
    }
}
