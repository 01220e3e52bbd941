/*
 * Renders the shared HeaderContent composable for the shopping list fragment. It takes its data
 * model and activity view model from the fragment and sends clicks back to it.
 */
package com.gg.uma.feature.shoppinglist.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.shoppinglist.ui.components.HeaderContent

@Suppress("FunctionName")
internal class HeaderContentComposable(
    private val fragment: ShoppingListProductsFragment
) {
    @Composable
    fun invoke() {
        // Clicks go through the fragment's onClickListener, the same entry point the click handler
        // classes use.
        HeaderContent(
            mainActivityViewModel = fragment.mainActivityViewModel,
            onClickListener = fragment::onClickListener,
            shoppingListDataModel = fragment.shoppingListViewModel.shoppingListDataModel
        )
    }
}
