package com.gg.uma.feature.aemlandingpage.ui

import com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel
import com.dornerel.mcommerce.android.model.ProductModel

internal class NotifyAemProductItemUpdated(
    private val viewModel: AemLandingPageViewModel,
    private val fragment: AemLandingPageFragment,
) {
    /**
     * Updates the product item at the specified index in the aemLandingStateList
     * with its list-sync data refreshed.
     *
     * @param index The position of the item to be updated.
     * @param productModel The data object used to update.
     */
    operator fun invoke(index: Int, productModel: ProductModel) {
        // -1 means no matching item. In that case the list is left unchanged and the list-sync
        // refresh is skipped.
        if (index != -1) {
            val updatedModel =
                fragment.mainActivityViewModel.updateMyListSyncData(
                    productModel,
                )
            // The item is replaced in place with the refreshed copy, so its position in the list
            // is kept.
            viewModel._aemLandingStateList[index] = updatedModel
        }
    }
}
