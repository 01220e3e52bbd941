/*
 * Lets callers run the view model's Google ad view impression check as a no-argument function,
 * once per invocation.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

internal class ShoppingListEntryPageCheckGoogleAdImpression(private val shoppingListViewModel: ShoppingListViewModel):
    Function0<Unit> {
    override fun invoke() = shoppingListViewModel.checkGoogleAdViewImpression()
}
