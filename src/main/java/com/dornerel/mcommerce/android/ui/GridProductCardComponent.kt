package com.dornerel.mcommerce.android.ui

import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel

/**
 * The offer's eligible items of [viewModel] as a grid of product cards, shown by [fragment] in
 * place of its eligible-items list when the grid experience is on; the cards' actions go to the
 * main activity's product listener, paging and impressions to the screen.
 */
@Composable
fun GridProductCardComponent(viewModel: OffersDetailsViewModel, fragment: OfferDetailsFrag) {
    val items = viewModel._eligibleItemsStateList ?: return
    LoadProductListResultsToUi(
        ProductCardItemWrapper.updateLoadProductListResultsConfig(
            productListResults = items,
            productCardType = ProductCardType.NON_SCROLLABLE_GRID,
        ),
        mainActivityViewModel = fragment.mainActViewModel,
        productLister = (fragment.activity as? MainActivity)?.productListener,
        productListResultsListener = fragment
    )
}
