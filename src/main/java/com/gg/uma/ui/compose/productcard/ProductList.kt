/*
 * Renders a generic result list inside a ConstraintLayout, picking a layout from the config's
 * product card type and overlaying a spinner while the config reports LOADING. Conflated IntRange
 * channels are created only for data-driven AEM zones or featured/sponsored lists and are passed,
 * with the ad and impression callbacks, down to the carousel components. The preview drives it
 * with one default ProductModel in HPC mode.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.isNull
import compose.PDSGlobal
import compose.PDSTheme
import java.util.SortedMap
import kotlinx.coroutines.channels.Channel

@Composable
fun <T> ProductList(
    productListResults: List<T>,
    lazyGridState: LazyGridState,
    config: LoadProductListResultsConfig<T>? = null,
    triggerSponsoredAdViewCallback: ((ProductModel?) -> Unit)? = null,
    triggerProductsReportImpressionCallBack: ((SortedMap<String, ProductModel>) -> Unit)? = null,
    listener: ProductListResultsListener? = null,
    onClick: ((OnClickRequestModel<*>) -> Unit) = {},
    ){

    val aemZoneUiModel:AEMZoneUiModel? = config?.dataDrivenUiData
    // Created only when AEM zone data exists and its isNull() check is false; a conflated channel
    // keeps just the latest visible range, so a slow reader sees the newest range and older ones
    // are dropped.
    val visibleProductItemsChannel: Channel<IntRange>? = if(aemZoneUiModel !=null &&
        !aemZoneUiModel.isNull())
        remember { Channel<IntRange>(Channel.CONFLATED) } else null

    // Same pattern for featured or sponsored lists; with a null config both channels stay null and
    // carousels get no range channel.
    val visibleFeatureItemsChannel: Channel<IntRange>? = if(config !=null &&
        config.isFeaturedOrSponsored)
        remember { Channel<IntRange>(Channel.CONFLATED) } else null

// The layoutId strings here and on the spinner Box must match ids in productListConstraintSet()
// for the children to be placed.
ConstraintLayout(
    modifier = Modifier
        .fillMaxSize()
        .layoutId("root_constraint"),
    constraintSet = productListConstraintSet()
)  {

    // An empty list draws no cards, but the loading spinner below can still appear.
    if(productListResults.isNotEmpty()){
        // A null config makes productCardType null, which falls to the empty else branch.
        when (config?.productCardType) {
            ProductCardType.HPC -> {
                HorizontalProductCardComponent(productListResults, lazyGridState, config, triggerSponsoredAdViewCallback
                    ,listener, onClick)
            }

            // VPC and SVPC results draw nothing in this composable.
            ProductCardType.VPC, ProductCardType.SVPC -> {
            }
            ProductCardType.CPC -> {
                // A single carousel passes no CarouselUiModel and index 0, and takes its header
                // title from the AEM zone data; the data-driven flag repeats the channel condition
                // above.
                CarouselComponent(
                    productListResults, config.productCardType,
                    null,
                    config.hideCarouselHeader,0,
                    config.isFeaturedOrSponsored, config.dataDrivenUiData != null && !config.dataDrivenUiData!!.isNull(),
                    visibleProductItemsChannel,
                    visibleFeatureItemsChannel,
                    triggerSponsoredAdViewCallback, triggerProductsReportImpressionCallBack,
                    config.dataDrivenUiData?.title, onClick
                )
            }
            ProductCardType.MULTIPLE_CAROUSEL_LIST -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Every element must be a CarouselUiModel, or the cast throws; each carousel
                    // is drawn as CPC with its index and a null title, sharing the same channels
                    // and callbacks.
                    productListResults.forEachIndexed { index, element ->
                        val carousel = element as CarouselUiModel<*>
                        CarouselComponent(
                            carousel.productList, ProductCardType.CPC, carousel,
                            config.hideCarouselHeader,index,
                            config.isFeaturedOrSponsored, config.dataDrivenUiData != null && !config.dataDrivenUiData!!.isNull(),
                            visibleProductItemsChannel,
                            visibleFeatureItemsChannel,
                            triggerSponsoredAdViewCallback, triggerProductsReportImpressionCallBack,
                            null, onClick
                        )
                    }

                }
            }
            // The grid gets only the sponsored-ad callback and featured flag, with no visibility
            // channels or impression callback.
            ProductCardType.NON_SCROLLABLE_GRID -> {
                NonScrollableGridComponent(productListResults, config.productCardType,
                    triggerSponsoredAdViewCallback, config.isFeaturedOrSponsored, onClick)
            }

            else -> {

            }
        }
    }

    if (config?.productListState == ProductListState.LOADING) {
        // Composed after the list content, so it draws above it, placed by the
        // spinner_indicator_constraint id.
        Box(
            modifier = Modifier
                .layoutId("spinner_indicator_constraint")
                .background(PDSTheme.colorBackgroundTransparent)
                   ,
            contentAlignment = Alignment.TopStart
        ) {
            PDSSpinnerIndicator(colorFill = PDSGlobal.colorGeneralWhiteA100, contentDescription = "")
        }
    }


}
}

@Preview
@Composable
fun ProductListPreview() {
    // remember keeps the same list instance across preview recompositions.
    val productList: SnapshotStateList<ProductModel> = remember { mutableStateListOf(ProductModel()) }
    val lazyGridState = rememberLazyGridState()
    // The same list is passed both as the results and inside the config.
    ProductList(
       productList,
        lazyGridState,
        LoadProductListResultsConfig(
            productListResults = productList,
            productCardType = ProductCardType.HPC,
        ))
}
