package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.Constants

/**
 * Configuration holder for product list results in the UI layer.
 *
 * This data class encapsulates the product cards visible in the UI and the associated settings and
 * state information needed to render and manage the product list on screen.
 *
 * @param productListResults A collection of product cards displayed in the current product list UI.
 * @param enabledGridExperience Optional indicator for determining which grid layout experience is enabled to be used for rendering.
 * @param productCardType Used to load different product card UI.
 * @param isLastPage True if the last page of the catalogue has been reached
 * @param productListState Represents the current state of the product list
 * @param isProductListSearch True if the product list is from keyword search.
 * @param hideCarouselHeader True if the carousel header needs to be hidden
 * @param isFeaturedOrSponsored True if product list is ROSS or featured carousel
 * @param dataDrivenUiData data driven ui data for ShowMore
 * @param displayPricePerWeightInWrapper True if want to show price per oz/ lb within the product card
 * @param screenName AdobeAnalytic screen name
 *
 */
data class LoadProductListResultsConfig<T>(
    val productListResults: SnapshotStateList<T>,
    val enabledGridExperience: Constants.GridComponentExperience? = null,
    val productCardType: ProductCardType,
    val isLastPage: Boolean? = false,
    val productListState: ProductListState = ProductListState.IDLE,
    val isProductListSearch: Boolean = false,
    val hideCarouselHeader: Boolean = false,
    val isFeaturedOrSponsored: Boolean = false,
    val dataDrivenUiData: AEMZoneUiModel? = null,
    val displayPricePerWeightInWrapper: Boolean = false,
    val screenName: AdScreen? = null
)
