/*
 * Lets product list UI report pagination, sponsored ad impressions, coupon updates, item removal,
 * navigation and banner clicks back to its host. Every method has an empty default body, so an
 * implementer overrides only the events it handles and the rest are ignored.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.dornerel.mcommerce.android.model.ProductModel

interface ProductListResultsListener {

    /**
     * shouldStartPaginate carries the list's decision on whether the host should load the next
     * page.
     */
    fun productListPaginationResult(shouldStartPaginate: Boolean) {}

    /**
     * The host receives the grid layout info and the first and last visible positions together
     * with the list, which may be null.
     */
    fun onSponsoredAdImpression(
        productList: List<ProductModel?>?,
        lazyGridLayoutInfo: LazyGridLayoutInfo?,
        visibleItemCount: Int,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int
    ) {
    }

    fun trackActionOnMerchBannerImpression() {}
    fun trackActionOnCouponUpdate(productModel: ProductModel) {}
    fun onProductItemRemoved(indexOfProduct: Int) {}

    /**
     * The generic T lets each click type pass its own model (possibly null).
     */
    fun <T> viewAllProducts(clickType: ClickType, dataModel: T) {}
    fun navigateToWineShop(isNavigateToWineLanding: Boolean){}
    fun trackActionOnSpotlightVideoAd(productModel: ProductModel) { }
    fun navigateToSpotlightHeaderSearch(spotlightUiModel: SpotlightUiModel) { }

    fun navigateToSkinnyBannerSearch() { }
    fun merchBannerClick(
        position: Int,
        aemZoneUiModel: AEMZoneUiModel?,
        isFromDisclaimer: Boolean
    ) {}
}
