/*
 * Renders a search cross-sell product carousel inside a shimmer container, which shows a loading
 * placeholder while showShimmer is true and the carousel layout otherwise. The carousel's clicks
 * pass through a mapper before they reach the caller's onClick. View-all clicks are rebuilt to
 * carry the whole carousel model, and every other click is forwarded with isSelected cleared. A
 * spacer (optional) and a divider follow the carousel.
 */
package com.gg.uma.ui.compose.search.searchcrossell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.ui.compose.productcard.CarouselComponent
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.mcommerce.android.model.ProductModel

import compose.PDSGlobal
import compose.PDSTheme

import kotlinx.coroutines.channels.Channel

@Composable
fun SearchCrossSellCarousel(
    model: CarouselUiModel<*>? = null,
    showShimmer: Boolean = false,
    showbottomSpacer: Boolean = true,
    triggerSponsoredAdViewCallback: ((ProductModel) -> Unit)? = null,
    isFeaturedOrSponsored: Boolean = false,
    onClick: (OnClickRequestModel<*>) -> Unit,
) {
    // remember keeps one channel for the life of this composable, so CarouselComponent gets the
    // same instance on every recomposition instead of a new channel each time.
    val visibleFeatureItemsChannel = remember { Channel<IntRange>(-1) }
    // While loading, the height is capped at sizeHeight2200 so the placeholder stays bounded;
    // otherwise the container only fills the width.
    PDSShimmerContainer(
        modifier = Modifier.then(if (showShimmer) Modifier.heightIn(max = PDSGlobal.sizeHeight2200) else Modifier.fillMaxWidth()),
        isLoading = showShimmer,
        shimmerLayout = {
            model?.let {
                // If model is null, the shimmer layout draws nothing, so there is no carousel,
                // spacer or divider.
                Column(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                    // productList.toList() hands the carousel a plain copy of the state list taken
                    // at this composition.
                    CarouselComponent(
                        searchResults = model.productList.toList(),
                        productCardType = ProductCardType.CPC,
                        carouselUiModel = model,
                        isFeaturedOrSponsored = isFeaturedOrSponsored,
                        visibleFeatureItemsChannel = visibleFeatureItemsChannel,
                        triggerSponsoredAdViewCallback = triggerSponsoredAdViewCallback,
                        onClick = { onClickRequestModel: OnClickRequestModel<*> ->
                            when (onClickRequestModel.clickType) {
                                // Whatever payload the card sent is replaced: the caller gets the
                                // whole CarouselUiModel as productModel, keeping only the click
                                // type.
                                ClickType.VIEW_ALL_PRODUCTS -> {
                                    onClick.invoke(
                                        OnClickRequestModel(
                                            clickType = onClickRequestModel.clickType,
                                            productModel = model
                                        )
                                    )
                                }

                                else -> {
                                    // All other click types are forwarded unchanged except that
                                    // isSelected is forced to false.
                                    onClick.invoke(onClickRequestModel.copy(isSelected = false))
                                }
                            }
                        }
                    )
                    // The spacer is optional, but the divider below is always drawn whenever a
                    // model is present.
                    if (showbottomSpacer) {
                        Spacer(modifier = Modifier.height(PDSGlobal.space400))
                    }
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = PDSTheme.colorOutlineNeutralLow,
                        thickness = PDSGlobal.borderWidth80
                    )
                }
            }
        }
    )
}

@Preview
@Composable
fun PreviewSearchCrossSellCarousel() {
    // An empty product list with shimmer off previews the layout with only the spacer and divider
    // visible around an empty carousel.
    SearchCrossSellCarousel(
        model = CarouselUiModel(
            productList = emptyList<ProductModel>().toMutableStateList()
        ),
        onClick = {}
    )
}
