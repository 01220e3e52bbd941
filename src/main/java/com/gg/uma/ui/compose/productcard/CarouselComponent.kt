/*
 * Renders a horizontally scrolling carousel of product, meal-recipe, marketing-tile, view-more and
 * see-all cards, with an optional section header and view-all link. CarouselComponent picks each
 * card from the item's type and sends every click back through one onClick callback as an
 * OnClickRequestModel. The scroll position is turned into a range of visible item indexes. That
 * range is sent into caller-supplied channels and read back by collectors in the same composable,
 * which fire the sponsored-ad and impression callbacks. Cards share a MinimumHeightState through
 * minimumHeightModifier so shorter cards grow to the tallest one, and KeyedContent holds each
 * product card under its id.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gg.uma.api.util.Utils
import com.gg.uma.extension.px
import com.gg.uma.feature.dashboard.home.viewholder.compose.ViewMoreCard
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModelDataMapper.getProductCardUiModel
import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.setCarouselSectionTitle
import com.dornerel.mcommerce.android.util.isNull
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map
import java.util.SortedMap

/**
 * With a null or empty searchResults, only the header (when shown) and an empty row are drawn. The
 * channel and callback parameters are used only when isFeaturedOrSponsored or isHomeScreenCarousel
 * is true. carousalPosition, which defaults to -1, is copied into each product card's click
 * request.
 */
@Composable
fun <T> CarouselComponent(
    searchResults: List<T>?,
    productCardType: ProductCardType,
    carouselUiModel : CarouselUiModel<*>? = null,
    hideCarouselHeader : Boolean = false,
    carousalPosition : Int = -1,
    isFeaturedOrSponsored :Boolean = false,
    isHomeScreenCarousel: Boolean = false,
    visibleProductItemsChannel: Channel<IntRange>? = null,
    visibleFeatureItemsChannel: Channel<IntRange>? = null,
    triggerSponsoredAdViewCallback: ((ProductModel) -> Unit)? = null,
    triggerProductsReportImpressionCallBack: ((SortedMap<String, ProductModel>) -> Unit)? = null,
    productCarouselTitle: String? = null,
    onClick: (OnClickRequestModel<*>) -> Unit = {}
) {
    // sizePx holds the Density, which is used for the 150 dp item width and for turning measured
    // card heights back into dp.
    val sizePx = LocalDensity.current
    val state = rememberScrollState()
    // Visibility is estimated from a fixed 150 dp slot per item rather than from measured card
    // widths; at density 2.0 each slot is 300 px.
    val itemWidthPx by remember { derivedStateOf { with(sizePx) { 150.dp.roundToPx() } } }
    val configuration = LocalConfiguration.current
    val screenWidthPx = configuration.screenWidthDp.px

    val itemCount = searchResults?.size ?: 0

    // Index of the slot at the left edge: with 300 px slots and a scroll of 650 px, 650 / 300 = 2.
    // The clamp keeps the result within 0..itemCount-1, and an empty list clamps to 0.
    val firstVisibleIndex by derivedStateOf {
        (state.value / itemWidthPx).coerceIn(0, maxOf(itemCount - 1, 0))
    }

    // Adds the screen width to find the rightmost visible slot: with a screenWidthPx of 1080 and
    // the same scroll, (650 + 1080) / 300 = 5, which is clamped to 3 when there are four items.
    val lastVisibleIndex by derivedStateOf {
        ((state.value + screenWidthPx) / itemWidthPx).coerceIn(0, maxOf(itemCount - 1, 0))
    }

    // Ranges are sent to both channels whenever either flag is set, but each channel is read only
    // under its own flag below.
    if (isFeaturedOrSponsored || isHomeScreenCarousel ) {
        LaunchedEffect(productCarouselTitle, state, itemCount) {
            // Emits only when the visible range changes, not on every scrolled pixel. trySend does
            // not suspend, so a range is dropped if a channel cannot take it. The effect restarts
            // when the title or item count changes.
            snapshotFlow { firstVisibleIndex to lastVisibleIndex }
                .map { (first, last) -> first..last }
                .distinctUntilChanged()
                .collect { visibleRange ->
                    visibleProductItemsChannel?.trySend(visibleRange)
                    visibleFeatureItemsChannel?.trySend(visibleRange)
                }
        }
    }

    // The consumers below start once with LaunchedEffect(Unit) and never restart. They read the
    // list through this updated state, so they index into the latest searchResults rather than the
    // list from the first composition.
    val currentSearchResults by rememberUpdatedState(searchResults)

    // Each distinct visible range reports every ProductModel in it, so an item that stays on
    // screen across a scroll is reported again with the next range. Indexes past the end and items
    // that are not products are skipped by getOrNull and the safe cast.
    if (isFeaturedOrSponsored) {
        LaunchedEffect(Unit) {
            // Collection lasts until the channel is closed on dispose or the effect is cancelled.
            visibleFeatureItemsChannel?.consumeAsFlow()?.collect { visibleRange ->
                visibleRange.forEach { index ->
                    (currentSearchResults?.getOrNull(index) as? ProductModel)?.let {
                        triggerSponsoredAdViewCallback?.invoke(it)
                    }
                }
            }
        }
        // This runs on every recomposition, not once. The title falls back from the carousel
        // model's title to productCarouselTitle and then to the literal "featured items".
        searchResults?.filterIsInstance<ProductModel>()
            ?.setCarouselSectionTitle(carouselUiModel?.carouselTitleStr?: productCarouselTitle ?: "featured items", 1)
    }
    if (isHomeScreenCarousel) {
        LaunchedEffect(Unit) {
            // Builds one map per range, keyed and sorted by product id. Products with no id are
            // left out, and a repeated id keeps the later product. The callback is still called
            // with an empty map when nothing qualifies.
            visibleProductItemsChannel?.consumeAsFlow()?.collect { visibleRange ->
                val visibleProducts = sortedMapOf<String, ProductModel>()
                visibleRange.forEach { index ->
                    (currentSearchResults?.getOrNull(index) as? ProductModel)?.let { product ->
                        product.id?.let { productId -> visibleProducts[productId] = product }
                    }
                }
                triggerProductsReportImpressionCallBack?.invoke(visibleProducts)
            }
        }
    }

    // The carousel closes the caller's channels when it leaves composition. This ends the
    // collectors above and makes later trySend calls fail, so a closed channel cannot be given to
    // a new carousel.
    DisposableEffect(Unit) {
        onDispose {
            visibleProductItemsChannel?.close()
            visibleFeatureItemsChannel?.close()
        }
    }
    Column(Modifier.RootCarouselModifier(carouselUiModel),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        if (!hideCarouselHeader) {
            // With no carousel model, the title is an empty string and the background falls back
            // to the theme baseline colour. The subtitle and the view-all link appear only when
            // their strings are not blank.
            PDSSectionHeader(
                title = Utils.buildAnnotatedString(carouselUiModel?.carouselTitleStr ?: ""),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(carouselUiModel?.let { colorResource(it.bgColor) }
                        ?: PDSTheme.colorBackgroundBaseline)
                ,
                subtitle = carouselUiModel?.carouselSubTitleStr?.takeIf { it.trim().isNotEmpty() }
                    ?.let {
                        Utils.buildAnnotatedString(it)
                    },
                actionComponent = {
                    carouselUiModel?.carouselViewAllStr?.takeIf { it.trim().isNotEmpty() }?.let {
                        // The view-all request carries only the VIEW_ALL_PRODUCTS click type and
                        // no product.
                        SeeAllAction(
                            actionName = it,
                            onClick = { onClick(OnClickRequestModel<Any?>(clickType = ClickType.VIEW_ALL_PRODUCTS, productModel = null)) }
                        )
                    }
                },
            )
        }

        // This row's horizontalScroll uses the same state that feeds the visible-index calculation
        // above, so the reported ranges follow this row's scroll.
        Row(
            Modifier
                .horizontalScroll(state)
                .fillMaxWidth()
                .heightIn(min = PDSGlobal.sizeHeight2200)
                .wrapContentHeight()
                .padding(
                    start = PDSGlobal.space200,
                    bottom = carouselUiModel?.bottomPadding?.let { dimensionResource(id = it) } ?: PDSGlobal.space0
                )
                .layoutId("lazy_carousal_row_constraint"),
            Arrangement.Start, Alignment.Top
        ){
            // A new MinimumHeightState, and with it a fresh tallest height, is created whenever
            // the first item's carouselTitle changes. A first item that is not a ProductModel, or
            // an empty list, keys the state on "".
            val cardHeightState = remember(searchResults?.firstOrNull()?.let { item ->
                (item as? ProductModel)?.carouselTitle
            } ?: "") { MinimumHeightState() }
            // This one modifier is shared by product cards, see-all cards and dividers, so each of
            // them reports its height into cardHeightState and also receives the current minimum.
            val cardModifier = Modifier.minimumHeightModifier(cardHeightState, density = sizePx)

            // The carousel model's itemType decides the cast for the whole list. Meals carousels
            // require every item to be a MealsRecipeUiModel, and all other carousels require a
            // ProductModel; an item of the wrong type makes the cast throw.
            searchResults?.forEachIndexed { index, item ->
                if(carouselUiModel?.itemType == TYPE_MEALS_RECEIPE_VIEW) {
                    MealsReceipeCardItem(
                        item as MealsRecipeUiModel,
                        carouselUiModel.isSponsoredAvailable,
                        { onClickReqModel -> onClick(onClickReqModel) }
                    )
                } else {
                    val productModel = item as ProductModel
                    if (!productModel.isNull()) {
                        productModel.let {
                            when {
                                // Marketing tiles take the tallest card height seen so far but do
                                // not report their own height; before any card is measured, the
                                // height is 0 dp.
                                it.itemType == TYPE_AUTHORED_MARKETING_CARD -> {
                                    val height = cardHeightState.minHeight ?: 0.dp
                                    MarketingTileCard(
                                        modifier = Modifier
                                            .height(height),
                                        productModel = it, onClick = onClick
                                    )
                                }

                                // View-more cards also copy the shared height, using space0 before
                                // any measurement, and have a fixed 132 dp width. Their
                                // description joins the CTA text, or the default view-more string,
                                // with the zone title.
                                it.itemType == TYPE_VIEW_MORE_CARD -> {
                                    val height = cardHeightState.minHeight ?: PDSGlobal.space0
                                    ViewMoreCard(
                                        modifier = Modifier
                                            .height(height)
                                            .width(132.dp)
                                            .padding(horizontal = PDSGlobal.space400),
                                        contentDescription = "${it.aemZoneUiModel?.ctaText?: stringResource(com.dornerel.mcommerce.android.R.string.view_more_text)} ${it.aemZoneUiModel?.title}",
                                        product = it, includeAccessibility = true,
                                        itemClickCallback = {},
                                        onClick = onClick
                                    )
                                }

                                // BOGO see-all items and items of type 5 both become a SeeAllCard,
                                // which gives them different click types.
                                it.itemType in listOf(
                                    TYPE_BOGO_SEE_ALL,
                                    5
                                ) -> SeeAllCard(modifier = cardModifier, productModel = it, onClick = onClick)


                                else -> {
                                    // A product without an id renders nothing, not even a divider.
                                    // Each card is held by KeyedContent under its id.
                                    it.id?.let { productId ->
                                        KeyedContent(productId) {
                                            Box(cardModifier) {
                                                // This is called during composition before every
                                                // card, with this carousel's productCardType.
                                                ProductCardItemWrapper.updateProductCardType(productCardType)
                                                // getProductCardUiModel receives the list index.
                                                // Card clicks are wrapped with the product and
                                                // carousalPosition, and the callback's second
                                                // argument is ignored.
                                                ProductCardItem(
                                                    modifier = cardModifier,
                                                    productCardUiModel = productModel.getProductCardUiModel(index),
                                                    { clickType, _ ->
                                                        onClick(
                                                            OnClickRequestModel(
                                                                clickType = clickType,
                                                                productModel = productModel,
                                                                position = carousalPosition
                                                            )
                                                        )
                                                    }
                                                )
                                            }
                                        }
                                        // A 1 dp divider follows each product card. Because it
                                        // carries cardModifier, its measured height also feeds the
                                        // shared minimum.
                                        Divider(
                                            modifier = cardModifier
                                                .width(1.dp)
                                                .defaultMinSize(minHeight = PDSGlobal.sizeHeight2000),
                                            color = PDSTheme.colorOutlineNeutralLow,
                                            thickness = PDSGlobal.borderWidth80
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
/**
 * Both branches fill the width and wrap the height; only a present carousel model adds its bgColor
 * background.
 */
@Composable
fun Modifier.RootCarouselModifier(carouselUiModel: CarouselUiModel<*>?): Modifier {
    return carouselUiModel?.let {
        this
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(it.bgColor), shape = RectangleShape)
    } ?: this
        .fillMaxWidth()
        .wrapContentHeight()
}

// Keeps the first content seen for a saved key, so the card is not rebuilt while the key stays the same
@Composable
fun KeyedContent(key: String, content: @Composable () -> Unit) {
    // The saved value always equals key. When the key changes, the remember below starts afresh
    // and stores the new content lambda.
    val currentItemId = rememberSaveable(key) { key }
    val savedContent = remember(currentItemId) { content }
    savedContent()
}

/**
 * The meals code is compared with the carousel model's itemType, while the BOGO, view-more and
 * marketing codes are compared with each ProductModel's itemType.
 */
const val TYPE_MEALS_RECEIPE_VIEW = 1
const val TYPE_PRODUCT_VIEW = 2
const val TYPE_BOGO_SEE_ALL = 4
const val TYPE_VIEW_MORE_CARD = 22
const val TYPE_AUTHORED_MARKETING_CARD = 23

/**
 * Draws an authored marketing image tile. Its alt text falls back from the image alt text to the
 * CTA alt text and then to a string resource.
 */
@Composable
fun MarketingTileCard(
    modifier: Modifier = Modifier,
    productModel: ProductModel,
    onClick: (OnClickRequestModel<*>) -> Unit
) {
    val imgAltTxt = productModel.aemZoneUiModel?.imageAltText
        ?: productModel.aemZoneUiModel?.ctaAltText
        ?: stringResource(com.dornerel.mcommerce.android.R.string.click_to_clip_rewards_coupon)
    // Formats the alt text into the button description resource; this description is used only for
    // tiles that have a link type.
    val imageContentDescription = stringResource(com.dornerel.andztp.R.string.auth_button_desc, imgAltTxt)
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(PDSGlobal.space200))
            .clickable {
                // Only tiles with an authored link are actionable
                if (productModel.aemZoneUiModel?.ctaLinkType != null) {
                    onClick(
                        OnClickRequestModel(
                            clickType = ClickType.MARKETING_TILE_CLICK,
                            productModel = productModel
                        )
                    )
                }
            }
            .focusable(true)
            .semantics {
                // Tiles with a link type announce the button-style description, and others
                // announce only the plain alt text. This matches whether a click on the tile does
                // anything.
                productModel.aemZoneUiModel?.ctaLinkType?.let {
                    contentDescription = imageContentDescription
                } ?: run {
                    contentDescription = imgAltTxt
                }
            }
    ) {
        // The image is fixed at 150 dp wide, and a missing background image is passed as an empty
        // string.
        PDSImageContainer(
            Modifier
                .width(150.dp)
                .clip(RoundedCornerShape(PDSGlobal.space200)),
            productModel.aemZoneUiModel?.backgroundImage ?: "",
            "",
            imageFit = PDSImageFit.COVER
        )
    }
}

// Below method is for enabling preview, with wide screen preferences, to visualize marketing tile card
@Composable
@Preview(
    showBackground = true,
    device = Devices.PIXEL_TABLET,
    name= "Sample Marketing card",
    wallpaper = 1
)
/**
 * The preview uses a default ProductModel, so the tile falls back to the string-resource alt text,
 * gets an empty image string and ignores clicks.
 */
fun MarketingTileCardPreview() {
    MarketingTileCard(
        modifier = Modifier,
        productModel = ProductModel(),
        onClick = {}
    )
}

/**
 * Card for see-all items. It draws the aisle name with a "see all" label and an arrow, and its
 * click type depends on itemType.
 */
@Composable
fun SeeAllCard(
    modifier: Modifier = Modifier,
    productModel: ProductModel,
    onClick: (OnClickRequestModel<*>) -> Unit
) {
    // mergeDescendants lets accessibility services treat the aisle name and the label as one
    // focusable card.
    Card(
        modifier = modifier
            .defaultMinSize(minHeight = PDSGlobal.sizeWidthMaxW2000)
            .fillMaxHeight()
            .width(150.dp)
            .focusable(true)
            .semantics(mergeDescendants = true) {}
            .clickable {
                // Only TYPE_BOGO_SEE_ALL maps to VIEW_ALL_PRODUCTS; every other item type that
                // reaches this card, such as 5, sends NO_DEALS_CAROUSEL_CLICK.
                onClick(
                    OnClickRequestModel(
                        clickType = if (productModel.itemType == TYPE_BOGO_SEE_ALL) ClickType.VIEW_ALL_PRODUCTS
                        else ClickType.NO_DEALS_CAROUSEL_CLICK,
                        productModel = productModel
                    )
                )
            }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center)
                .padding(
                    start = dimensionResource(id = com.dornerel.andztp.R.dimen.margin_14),
                    end = dimensionResource(id = com.dornerel.andztp.R.dimen.margin_14)
                )
        ) {
            // A null aisle name shows empty text.
            Text(
                text = productModel.aisleName ?: "",
                style = TextStyle(
                    color = colorResource(id = com.dornerel.andztp.R.color.uma_primary_2),
                    fontSize = dimensionResource(id = com.dornerel.andztp.R.dimen.text_size_20).value.sp,
                    fontFamily = Font(com.dornerel.andztp.R.font.nunito_sans_semi_bold).toFontFamily()
                )
            )
            Row(
                modifier = Modifier.padding(top = dimensionResource(id = com.dornerel.andztp.R.dimen.margin_18))
            ) {
                Text(
                    text = stringResource(id = com.dornerel.mcommerce.android.R.string.see_all),
                    modifier = Modifier.padding(end = dimensionResource(id = com.dornerel.andztp.R.dimen.margin_6)),
                    style = TextStyle(
                        color = colorResource(id = com.obdaria.menu.R.color.uma_primary_1),
                        fontSize = dimensionResource(id = com.dornerel.andztp.R.dimen.text_size_16).value.sp,
                        fontFamily = Font(com.dornerel.andztp.R.font.nunito_sans_regular).toFontFamily()
                    )
                )
                Icon(
                    painter = painterResource(id = com.dornerel.mcommerce.android.R.drawable.ic_uma_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.padding(
                        start = dimensionResource(id = com.dornerel.andztp.R.dimen.margin_6),
                        top = dimensionResource(id = com.dornerel.andztp.R.dimen.margin_5)
                    ),
                    tint = colorResource(id = com.obdaria.menu.R.color.uma_primary_1)
                )
            }
        }
    }
}

// Tracks the tallest measured card so every card in the row gets the same minimum height
fun Modifier.minimumHeightModifier(state: MinimumHeightState, density: Density): Modifier {
    // The height only grows. Cards measuring 180, 210 and 195 dp leave minHeight at 210 dp, and
    // defaultMinSize then raises the shorter cards to it. A null minHeight leaves the minimum
    // unspecified.
    return this
        .onSizeChanged { size ->
            val itemHeight = with(density) { size.height.toDp() }
            if (itemHeight > (state.minHeight ?: 0.dp)) {
                state.minHeight = itemHeight
            }
        }
        .defaultMinSize(minHeight = state.minHeight ?: Dp.Unspecified)
}

// Below method is for enabling preview, with wide screen preferences, to visualize See All card
@Composable
@Preview(
    showBackground = true,
    group = "See all Card Preview",
    device = Devices.PIXEL_TABLET,
    name= "Sample See all card",
)
/**
 * The preview has an empty id and no aisle name, so the card shows only the see-all label and the
 * arrow.
 */
fun SeeAllPreview() {
    SeeAllCard(
        modifier = Modifier,
        productModel = ProductModel(id = ""),
        onClick = {}
    )
}

/**
 * Replaces the link's own semantics with a single click action labelled actionName, which runs
 * onClick and returns true to mark the action handled. Its description appends the double-tap hint
 * string to the action name.
 */
@Composable
private fun SeeAllAction(
    modifier: Modifier = Modifier,
    actionName: String,
    description: String = "",
    onClick: () -> Unit
) {
    val context = LocalContext.current
    PDSLink(
        actionName,
        modifier.clearAndSetSemantics {
            this.onClick(actionName) { onClick(); true }
            contentDescription =
                "$actionName ${context.getString(com.dornerel.mcommerce.android.R.string.ada_link_double_tap_to_activate)}"
        },
        onClick = { onClick() }
    )
}
