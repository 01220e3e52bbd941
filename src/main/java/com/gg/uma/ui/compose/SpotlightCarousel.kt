/*
 * Draws a sponsored spotlight block: a shimmer container that, once data is present, shows a
 * banner header, a single-row horizontally scrolling grid of product cards and a sponsored tag.
 * SpotlightCarousel decides whether to render anything, owns the grid scroll state and turns every
 * header, card, stepper and weight interaction into an OnClickRequestModel sent through one
 * onClick callback. SpotlightCardItem maps a ProductModel onto SpotlightProductCard, deriving the
 * price strings and seeding stepper state from the model's quantity and weight fields. While the
 * user scrolls, the carousel watches how many grid items are visible and reruns isLast with the
 * listener each time that count changes.
 */
package com.gg.uma.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getApproxLabel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getPricePerUnitOrEach
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getProductPriceContentDescription
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isProductPriceSameWithPricePerUnit
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowPricePerWeight
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.isLast
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.coreui.pantry.components.pdscustom.SpotlightProductCard
import com.dornerel.coreui.pantry.components.tag.PDSTag
import com.dornerel.coreui.pantry.components.tag.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.PDSTagSize
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.pharmacy.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * A null model gives no shimmer and no content, since showShimmer then falls back to false; the
 * listener is only handed to isLast and may be null.
 */
@Composable
fun SpotlightCarousel(
    model: SpotlightUiModel?,
    listener: ProductListResultsListener? = null,
    onClick: (OnClickRequestModel<*>) -> Unit,
) {
    // heightIn comes after wrapContentHeight, so the content sizes itself but is capped at
    // sizeHeight2200.
    PDSShimmerContainer(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(max = PDSGlobal.sizeHeight2200)
            .padding(PDSGlobal.space400),
        showShimmer = model?.showShimmer ?: false,
    ) {
        // Content renders only when the model has a banner and a non-null, non-empty product list;
        // a model with a banner and an empty list shows just the container. Inside let, it is the
        // whole SpotlightUiModel.
        model?.takeIf { it.banner != null && !it.productList.isNullOrEmpty() }
            ?.let {
                // One remembered state is shared by the grid and the effect below, so the scroll
                // position survives recomposition and isLast reads the same layout the user sees.
                val state = rememberLazyGridState()
                // derivedStateOf notifies readers only when the visible item count changes, for
                // example from 3 to 4 as a fourth card enters view, not on every scroll frame.
                val scrollInProgress = remember { derivedStateOf { state.layoutInfo.visibleItemsInfo.size } }
                // Re-checks for the last item whenever the number of visible items changes
                LaunchedEffect(scrollInProgress.value) {
                    // A new key cancels the running effect and starts another, so only the check
                    // for the latest visible count completes; orEmpty satisfies the nullable list
                    // type.
                    isLast(it.productList.orEmpty(), listener, state)
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            color = PDSTheme.colorBackgroundSunken,
                            shape = RoundedCornerShape(PDSGlobal.borderRadius200),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header click sends a copy of the whole spotlight model carrying the
                    // banner passed back by SpotlightHeader, so the receiver gets both the
                    // placement data and the clicked banner.
                    SpotlightHeader(
                        modifier = Modifier.padding(PDSGlobal.space300),
                        banner = it.banner,
                    ) { banner ->
                        onClick(
                            OnClickRequestModel(
                                clickType = ClickType.SPOTLIGHT_HEADER_CLICK,
                                productModel = it.copy(banner = banner),
                            ),
                        )
                    }
                    // The grid scrolls horizontally in a single row, so each card gets the full
                    // grid height.
                    LazyHorizontalGrid(
                        rows = GridCells.Fixed(1),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .height(PDSGlobal.sizeHeight1600)
                            .padding(start = PDSGlobal.space300),
                        state = state,
                        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
                    ) {
                        // The guard above makes the list non-empty here; the fallback only
                        // satisfies the nullable type. Each request carries the card index as
                        // position. A quantity update arrives as Any: an Int fills quantity and
                        // leaves weight 0.0, a Double fills weight and leaves quantity 0, so 2
                        // gives quantity=2, weight=0.0 and 1.5 gives quantity=0, weight=1.5. The
                        // stepper type comes from isWeightedProduct, not from the value's type.
                        itemsIndexed(it.productList ?: listOf()) { index, item ->
                            SpotlightCardItem(
                                modifier = Modifier
                                    .width(PDSGlobal.sizeWidth2200)
                                    .height(PDSGlobal.sizeHeight1600),
                                productModel = item,
                                onClick = {
                                    onClick(
                                        OnClickRequestModel(
                                            position = index,
                                            clickType = ClickType.ITEM_CLICK,
                                            productModel = item,
                                        ),
                                    )
                                },
                                onQuantityUpdate = { quantity ->
                                    onClick(
                                        OnClickRequestModel(
                                            position = index,
                                            clickType = ClickType.ADD_TO_CART,
                                            productModel = item,
                                            pdsStepperType = if (item.isWeightedProduct()) PDSStepperType.WEIGHTED else PDSStepperType.REGULAR,
                                            quantity = (quantity as? Int) ?: 0,
                                            weight = (quantity as? Double) ?: 0.0,
                                        ),
                                    )
                                },
                                onWeightClick = { weight ->
                                    onClick(
                                        OnClickRequestModel(
                                            position = index,
                                            clickType = ClickType.SELECT_WEIGHT,
                                            productModel = item,
                                            pdsStepperType = PDSStepperType.WEIGHTED,
                                            weight = weight,
                                        ),
                                    )
                                },
                            )
                        }
                    }
                    // The tag sits at the end of the column below the grid; the two top paddings
                    // stack, and only the top-start and bottom-end corners of its background are
                    // rounded.
                    PDSTag(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.End)
                            .padding(top = PDSGlobal.space0)
                            .padding(top = PDSGlobal.space100)
                            .background(
                                color = PDSTheme.colorBackgroundNeutralLow,
                                shape = RoundedCornerShape(
                                    topStart = PDSGlobal.borderRadius100,
                                    bottomEnd = PDSGlobal.borderRadius100,
                                ),
                            ),
                        text = stringResource(id = R.string.sponsored),
                        textToken = TextToken.Color.NeutralHigh,
                        size = PDSTagSize.SMALL,
                        color = PDSTagColor.NEUTRAL,
                    )
                }
            }
    }
}

/**
 * Aside from the remembered stepper values it holds no state; a null onWeightClick is passed
 * straight to the card.
 */
@Composable
fun SpotlightCardItem(
    modifier: Modifier = Modifier,
    productModel: ProductModel,
    onClick: () -> Unit,
    onQuantityUpdate: (Any) -> Unit = { },
    onWeightClick: ((Double) -> Unit)? = null,
) {
    // apply puts the ProductModel in scope, so its fields and the imported wrapper extensions are
    // read without a receiver.
    productModel.apply {
        // Keyed on qtyState, so a new quantity from the model replaces the remembered state;
        // nothing in this function writes to it, so the shown quantity follows the model. The
        // weight state below behaves the same way.
        val productQty = remember(qtyState) { mutableIntStateOf(qtyState) }
        val productWeight = remember(selectedWeightState) { mutableDoubleStateOf(selectedWeightState.toDouble()) }
        // A non-empty text appears only when a per-weight price is shown and differs from the
        // per-unit price; it feeds the price content description, not any visible label.
        val approxPriceText = when {
            isToShowPricePerWeight() &&
                !isProductPriceSameWithPricePerUnit() -> {
                ProductCardItemWrapper.formatWeight(weightString)
            }
            else -> ""
        }
        // The struck-through amount is worked out from the per-unit-or-each price together with
        // originalPrice.
        val priceStrikeAmount = ProductCardItemWrapper.strikePrice(getPricePerUnitOrEach(), originalPrice)
        // Nullable model fields fall back to empty strings or 0.0, so the card always receives
        // non-null price, description, weight increment and unit values.
        SpotlightProductCard(
            modifier = modifier,
            imageUrl = imageUrl,
            originalPrice = priceStrikeAmount,
            approxLabelText = getApproxLabel(),
            price = ProductCardItemWrapper.formatPromoPrice(priceUnit?.trim(), getPricePerUnitOrEach()) ?: "",
            productPriceContentDescription = getProductPriceContentDescription(approxPriceText, true),
            description = description ?: "",
            maxQuantity = maxQtyState,
            maxWeight = maxWeightState.toDouble(),
            quantity = productQty.intValue,
            weight = productWeight.doubleValue,
            weightIncrement = weightIncrement ?: 0.0,
            priceUnit = priceUnit ?: "",
            isToShowWeight = isWeightedProduct(),
            onClick = onClick,
            onQuantityUpdate = onQuantityUpdate,
            onWeightClick = onWeightClick,
        )
    }
}

/**
 * Four default ProductModel entries and a banner let the preview pass the rendering guard; it
 * passes no listener and ignores clicks.
 */
@ThemePreviews
@Composable
fun PreviewPDSSpotlightCarousel() {
    SpotlightCarousel(
        model =
        SpotlightUiModel(
            banner =
            SpotlightBanner(
                logoImage = "https://tpc.googlesyndication.com/simgad/12444785190208312073?",
                logoAltText = "Signature Select",
                headlineCopy = "Easy dinners with us.",
                ctaText = "Shop Now",
                ctaAltText = "Shop Signature Select Now",
                redirectUrlWeb = "search",
                ctaLandingPageTitle = "Signature Select Dinners",
            ),
            placementBeacons = PlacementBeacons(),
            productList = listOf(ProductModel(), ProductModel(), ProductModel(), ProductModel()),
        ),
        onClick = {},
    )
}
