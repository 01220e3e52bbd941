/*
 * Builds the buy-it-again facets section as a composable function object. It reads the refine
 * flag, the zero-items flag and the current facets live data value from the fragment's view model.
 * It then passes them to BuyItAgainScreen along with the department list it was given.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.personalization.buyitagain.ui.compose.BuyItAgainScreen

/** Delegates the facets composable leaf to the fragment scope. */
@Suppress("unused")
internal class FacetsContent(
    private val deptList: List<Dept>,
    private val fragment: DynamicBuyItAgainFragment,
) : @Composable () -> Unit {
    /** Renders the buy-it-again facets section. */
    @Composable
    override fun invoke() {
        val showRefine = fragment.biaViewModel.showRefine.get()
        val showZeroItemsLabel = fragment.biaViewModel.showZeroItemsLabel.get()
        val purchaseItems = fragment.biaViewModel.buyItAgainFacetsLiveData.value
        // The purchase history list shows only when the facets live data holds a non-empty list,
        // so a null value before the first emission keeps it hidden.
        val showPurchaseHistoryList = purchaseItems != null && purchaseItems.isNotEmpty()
        BuyItAgainScreen(
                facets = deptList,
                showRefine = showRefine,
                isShowingZeroItemsLabel = showZeroItemsLabel,
                showPurchaseHistoryList = showPurchaseHistoryList,
        )
    }
}
