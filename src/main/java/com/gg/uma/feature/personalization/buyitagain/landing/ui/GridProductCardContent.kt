/*
 * Renders the purchase history grid as a composable function object. It builds a non-scrollable
 * grid config from the view model's item list, its list state and its all-data-loaded flag. That
 * config goes to LoadProductListResultsToUi together with the fragment's activity view model, the
 * host activity's product listener, and the fragment as events listener.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.dornerel.mcommerce.android.ui.MainActivity

/** Delegates the grid product card composable leaf to the fragment scope. */
internal class GridProductCardContent(
    private val biaViewModel: BIAViewModel,
    private val fragment: DynamicBuyItAgainFragment,
) : @Composable () -> Unit {
    /** Renders the purchase history result grid. */
    @Suppress("LongMethod")
    @Composable
    override fun invoke() {
        // Load-more stays enabled until the view model reports that all data has been loaded.
        val config = ProductCardItemWrapper.updateLoadProductListResultsConfig(
            items = biaViewModel.purchaseHistoryItemStateList,
            type = ProductCardType.NON_SCROLLABLE_GRID,
            isLoadMoreEnabled = !biaViewModel.isAllDataLoaded,
            listState = biaViewModel.purchaseItemListState,
        )
        // The fragment's context is cast to MainActivity, so this needs the fragment to be
        // attached to that activity, or the cast throws.
        LoadProductListResultsToUi(
                productListResultsConfig = config,
                activityViewModel = fragment.activityViewModel,
                productListener = (fragment.context as MainActivity).productListener,
                eventsListener = fragment
            )
    }
}
