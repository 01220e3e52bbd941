/*
 * Renders a mixed list of entries in a vertical lazy grid and picks a composable for each entry by
 * its itemType: a wine carousel, a Google ad, a spotlight video banner, a merch banner, a search
 * cross-sell carousel, a spotlight carousel, a product count, or, by default, a product card. Each
 * entry is cast to ProductModel before dispatch. Clicks from every branch reach the single onClick
 * callback, in some branches after the click request is rebuilt. The optional listener gets
 * removal and impression-tracking calls. A preview at the end renders the component with an empty
 * list.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.ui.compose.SpotlightCarousel
import com.gg.uma.ui.compose.search.MediumMerchBanner
import com.gg.uma.ui.compose.search.ProductCount
import com.gg.uma.ui.compose.search.searchcrossell.SearchCrossSellCarousel
import com.gg.uma.ui.compose.search.spotlightvideo.SpotlightVideoBanner
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModelDataMapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import unnamed.GoogleAdViewGlobalSearch

/**
 * Item type values matched against ProductModel.itemType in the dispatch below; other types in the
 * dispatch are matched by bare numbers.
 */
const val TYPE_GOOGLE_AD_ULTRA_SKINNY = 13
const val TYPE_WINE_PLACE_PRODUCT_VIEW = 11
const val TYPE_PRODUCT_COUNT = 19

/**
 * Composable function to render a list of products with different layouts and functionalities.
 *
 * @param productListResults List of product items to be displayed.
 * @param lazyGridState State for the lazy grid layout.
 * @param config Configuration for the product card appearance, visibility, and behavior.
 * @param triggerSponsoredAdViewCallback Callback for sponsored ad view.
 * @param listener Listener for product list results events.
 * @param onClick Callback for item click events.
 */
@Composable
fun <T> HorizontalProductCardComponent(
    productListResults: List<T>,
    lazyGridState: LazyGridState,
    config: LoadProductListResultsConfig<T>? = null,
    triggerSponsoredAdViewCallback: ((ProductModel) -> Unit)? = null,
    listener: ProductListResultsListener? = null,
    onClick: (OnClickRequestModel<*>) -> Unit = { _ -> /* No-op */ }
) {
    // The column count comes from ProductCardItemWrapper.noOfColumn, and the layoutId tag lets an
    // enclosing layout that uses layout ids find this grid.
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize().layoutId("lazy_vertical_grid_constraint"),
        columns = GridCells.Fixed(ProductCardItemWrapper.noOfColumn),
        state = lazyGridState,
        reverseLayout = false
    ) {
        // One grid cell is created per list entry, and the index is checked again against the
        // list's indices before the entry is read.
        items(productListResults.size) { index ->

            if (index in productListResults.indices) {
                val item = productListResults[index]
                // The entry is cast to ProductModel whatever T is, so every branch below works on
                // the same model.
                val model = item as ProductModel
                when (model.itemType) {
                    // The wine carousel gets only the click callback and none of the entry's data.
                    TYPE_WINE_PLACE_PRODUCT_VIEW -> {
                        if (!isNull(item)) {
                            WineCarousal(onClick = onClick)
                        }
                    }

                    TYPE_GOOGLE_AD_ULTRA_SKINNY -> {
                        GoogleAdViewGlobalSearch(
                            onClick = onClick
                        )
                    }

                    // Spotlight video banner. When the video reports it was removed, the index
                    // sent to the listener is that of the first entry with itemType 25, not this
                    // cell's index, and it is -1 if there is none.
                    25 -> {
                                SpotlightVideoBanner(
                                    data = model,
                                    index = index,
                                    onVideoRemovedStateChange = { removed ->
                                        if (removed && listener != null) {
                                            val spotlightIndex =
                                                productListResults.indexOfFirst {
                                                    it is ProductModel && it.itemType == 25
                                                }
                                            listener.onProductItemRemoved(spotlightIndex)
                                        }
                                    },
                                    onClick = { onClickRequestModel ->
                                        onClick(onClickRequestModel.copy(productListResults.filterIsInstance<ProductModel>()
                                            .filter { it.id.isNotNullOrEmpty() }.indexOf(model)))
                                    }
                                )
                                // Called from composition, so this tracking call runs each time
                                // this cell composes or recomposes.
                                listener?.trackActionOnSpotlightVideoAd(model)
                    }

                    // Medium merch banner, drawn only when the entry has an aemZoneUiModel.
                    26 -> {
                        if (!isNull(item)) {
                            model?.aemZoneUiModel?.let { aemZoneUiModel ->
                                MediumMerchBanner(
                                    data = aemZoneUiModel,
                                    shouldShowDivider = index != productListResults.size - 1,
                                    onClick = onClick
                                )
                            }
                            // This impression call runs even when aemZoneUiModel is null and no
                            // banner is drawn.
                            listener?.trackActionOnMerchBannerImpression()
                        }
                    }

                    // Search cross-sell carousel, drawn only when the entry's AEM zone has a
                    // non-empty product list.
                    17 -> {
                        if (!isNull(item)) {
                            model.run {
                                model?.aemZoneUiModel?.let { aemZoneUiModel ->
                                    if (!aemZoneUiModel.productList.isNullOrEmpty()) {
                                        val list = aemZoneUiModel.productList.orEmpty().toMutableStateList()
                                        // The view-all label appears only above two products: 3
                                        // products give the view_all string, 2 give an empty
                                        // label.
                                        val showViewAllCta = list.size > 2
                                        val aemTitle =
                                            stringResource(id = R.string.search_cross_sell_carousel_title)
                                        val viewAllTitle = if (showViewAllCta) {
                                            stringResource(id = com.dornerel.andztp.R.string.view_all)
                                        } else {
                                            ""
                                        }
                                        SearchCrossSellCarousel(
                                            model = CarouselUiModel(
                                                productList = list,
                                                carouselTitleStr = aemTitle,
                                                carouselViewAllStr = viewAllTitle
                                            ),
                                            showShimmer = aemZoneUiModel.showShimmer,
                                            triggerSponsoredAdViewCallback = triggerSponsoredAdViewCallback,
                                            onClick = onClick
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Spotlight carousel, drawn only when spotlightUiModel is present; it gets the
                    // listener along with the click callback.
                    18 -> {
                        model?.spotlightUiModel?.let { it1 ->
                            SpotlightCarousel(
                                model = it1, listener = listener, onClick = onClick
                            )
                        }
                    }

                    TYPE_PRODUCT_COUNT -> {
                       ProductCount(data = model)
                    }

                    else -> {
                        // Default branch: a product card is drawn only for a model with a
                        // non-empty id, and the id keys the content.
                        if (!isNull(item)) {
                            if (model?.id.isNotNullOrEmpty()) {
                                KeyedContent(model?.id.toString()) {
                                    // The card type falls back to HPC when config or its
                                    // productCardType is null, and it is written to the shared
                                    // ProductCardItemWrapper each time a card composes, before the
                                    // UI model is built.
                                    val hpcType = config?.productCardType ?: ProductCardType.HPC
                                    ProductCardItemWrapper.updateProductCardType(hpcType)
                                    val uiModel = with(ProductCardUiModelDataMapper) {
                                        // The mapper receives the grid index so the UI model knows
                                        // its position in the list.
                                        model.getProductCardUiModel(index)
                                    }
                                    ProductCardItem(
                                        modifier = Modifier,
                                        productCardUiModel = uiModel, onClick = { clickType, addCtaUiModel ->
                                            val onClickRequestModel = with(ProductCardItemWrapper) {
                                                // The wrapper builds the click request from the
                                                // click type and the add-CTA model, and the result
                                                // goes to the outer onClick unchanged.
                                                model.getUpdatedOnClickRequestModel(clickType, addCtaUiModel)
                                            }
                                            onClick(onClickRequestModel)
                                        })
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun HorizontalProductCardComponentPreview() {
    // The remembered list is empty, so the preview grid has no cells, and config is given the same
    // list.
    val productList = remember { mutableStateListOf<ProductModel>() }
    val state = rememberLazyGridState()
    HorizontalProductCardComponent(
        productListResults = productList, lazyGridState = state, config = LoadProductListResultsConfig(
            productCardType = ProductCardType.HPC,
            productListResults = productList
        )
    )
}
