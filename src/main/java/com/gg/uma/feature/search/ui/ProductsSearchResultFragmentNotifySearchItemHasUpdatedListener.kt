/*
 * Writes an updated product back into the search results at a given position, after syncing it
 * through the main activity view model.
 */
package com.gg.uma.feature.search.ui

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.CoroutineScope

// Extracted from ProductsSearchResultFragment.notifySearchItemHasUpdated
class ProductsSearchResultFragmentNotifySearchItemHasUpdatedListener(
    private val fragment: ProductsSearchResultFragment,
    private val onNotify: ((Int, ProductModel) -> Unit)?,
    private val scope: CoroutineScope
) : (Int, ProductModel) -> Unit {
    override fun invoke(index: Int, updatedModel: ProductModel) {
        // NO_POSITION means the item has no list position, so nothing is synced or written.
        if (index != RecyclerView.NO_POSITION) {
            /*
            * Notify the UI with the updated productmodel item
            * */
            val model = fragment.mainActivityViewModel.updateMyListSyncData(updatedModel)

            // A non-null onNotify returns Unit, which ends the elvis. The synced model is stored
            // at index only when onNotify is null.
            onNotify?.invoke(index, updatedModel)
                    ?: fragment.searchResultsViewModel._searchProductStateList.set(index, model)
        }
    }
}
