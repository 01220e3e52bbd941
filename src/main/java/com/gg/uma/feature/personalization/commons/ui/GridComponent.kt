/*
 * Draws a full-size column with a header on top and a paged product grid below. The header gets
 * the title, or an empty string when the title is null, plus the view model and the click
 * callback. The grid is wrapped in ScrollableColumnWithListener, which receives the item list, a
 * remembered channel of index ranges, the title, a fixed "product-grid" label, the results
 * listener and the next-page token. Inside it, the items are turned into a product-list config and
 * handed to LoadProductListResultsToUi.
 */
package com.gg.uma.feature.personalization.commons.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.gg.uma.feature.personalization.gridcomponent.GridClickAction
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import compose.PDSGlobal

import kotlinx.coroutines.channels.Channel

/**
 * Because the item list is a SnapshotStateList, adding or removing items recomposes the grid
 * without the caller passing a new list.
 */
@Composable
fun GridComponent(
    mainActivityViewModel: MainActivityViewModel,
    clickAction: (GridClickAction) -> Unit,
    landingPageTitle: String? = null,
    purchaseHistoryItemStateList: SnapshotStateList<ProductModel>,
    productListener: ProductListener? = null,
    productListResultsListener: ProductListResultsListener? = null,
    isLastPage: Boolean? = false,
    productListState: ProductListState = ProductListState.IDLE,
    nextPageToken: String? = null
) {
    // remember keeps one channel across recompositions. CONFLATED keeps only the latest visible
    // range, so repeated sends before a receive collapse into one.
    val channel = remember { Channel<IntRange>(Channel.CONFLATED) }
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Only the header gets the horizontal space400 padding; the grid below is not padded here.
        HeaderComponent(mainActivityViewModel, clickAction, landingPageTitle ?: "", Modifier.padding(start = PDSGlobal.space400, end = PDSGlobal.space400))
        ScrollableColumnWithListener(
            purchaseHistoryItemStateList,
            channel,
            landingPageTitle,
            "product-grid",
            productListResultsListener,
            nextPageToken
        ) {
            // The card type is fixed to NON_SCROLLABLE_GRID; isLastPage, which may be null, and
            // productListState pass through unchanged.
            val config = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                productListResults = purchaseHistoryItemStateList,
                productCardType = ProductCardType.NON_SCROLLABLE_GRID,
                isLastPage = isLastPage,
                productListState = productListState,
            )
            // Both listeners may be null; productListener is passed under the parameter name
            // productLister.
            LoadProductListResultsToUi(
                config,
                mainActivityViewModel,
                productLister = productListener,
                productListResultsListener = productListResultsListener
            )
        }
    }
}
