package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.ui.MainActivity

/**
 * The buy-it-again grid of [fragment] (one of the buy-it-again screens): the purchase history
 * products of [biaViewModel] as grid product cards in its loading state; the cards' actions go to
 * the main activity's product listener, and paging and impressions to the screen.
 */
@Composable
internal fun bindGridProductCardContent(biaViewModel: BIAViewModel, fragment: Fragment) {
    val config = ProductCardItemWrapper.updateLoadProductListResultsConfig(
        productListResults = biaViewModel._purchaseHistoryItemsStateList,
        productCardType = ProductCardType.NON_SCROLLABLE_GRID,
        productListState = biaViewModel.purchaseItemListState,
    )
    LoadProductListResultsToUi(
        config,
        mainActivityViewModel = (fragment as? BuyItAgainFragment)?.activityViewModel
            ?: (fragment as? DynamicBuyItAgainFragment)?.activityViewModel,
        productLister = (fragment.activity as? MainActivity)?.productListener,
        productListResultsListener = fragment as? ProductListResultsListener
    )
}
