/*
 * Renders the building blocks of the shopping list entry screen in Jetpack Compose: an animated
 * empty-state header, list summary cards with product thumbnails, tappable banners, an ad slot, a
 * pull-to-refresh spinner and a two-button utility row. Apart from animation state, the
 * composables hold no state: each receives its text, data and click callbacks from the caller and
 * reports taps back through those lambdas. The list cards share
 * ShoppingListContextualCardWithImages, which draws the bordered card and uses getDisplayItemCount
 * to label how many items have no thumbnail. Accessibility is shaped by hand: cards set one spoken
 * description and clear the semantics of their visual children.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefreshIndicatorTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.ism.ui.rememberDebouncedOnClickListener
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.coreui.components.DefaultContextualCardIcon
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagSize
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Used as the label that animation tooling shows for the refresh transitions, and also as the
 * spoken content description of the refresh spinner image.
 */
private const val LABEL_REFRESH = "Refreshing"

/**
 * Empty List Title View
 *
 * @param subTitle
 * @param modifier
 */
@Composable
fun EmptyListTitleView(subTitle : String, modifier : Modifier = Modifier) {
    // The composition loads asynchronously from the raw resource, so it is null on the first
    // frames and LottieAnimation draws nothing until it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.my_list_scan_ocr_food))
    // With default arguments the animation plays once from start to end after the composition
    // loads, rather than looping.
    val progressState = animateLottieCompositionAsState(
        composition
    )

    Column(modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // Progress is passed as a lambda so the value is read while drawing, which keeps the
        // per-frame progress updates from recomposing the surrounding Column.
        LottieAnimation(composition = composition,
            progress = {progressState.value},
            modifier = Modifier.height(height = 120.dp))
        PDSHeading(
            text = subTitle,
            modifier = Modifier
                .padding(top = PDSGlobal.space100),
            size = HeadingToken.Size.Small,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Empty shopping list contextual card
 *
 */
@Composable
fun EmptyShoppingListContextualCard(modifier: Modifier = Modifier,
                                    title: String,
                                    showAddItemLink: Boolean = false,
                                    linkTitle: String,
                                    onShowAddItemClicked: () -> Unit,
                                    onClick:  () -> Unit) {
    // The whole row is the click target for onClick. Because clickable comes before background,
    // border and padding, the touch area covers the entire card including its padding.
    Row(modifier = modifier
        .fillMaxWidth()
        .clickable(onClickLabel = "Open", role = Role.Button, onClick = onClick)
        .background(PDSTheme.colorBackgroundBaseline)
        .border(1.dp, PDSTheme.colorOutlineNeutralLow, RoundedCornerShape(PDSGlobal.space200))
        .padding(vertical = PDSGlobal.space400, horizontal = PDSGlobal.space300),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically)
    {
        PDSHeading(
            text = title,
            size = HeadingToken.Size.Small
        )
        // The link has its own onShowAddItemClicked handler, separate from the card's onClick.
        // When the link is hidden (the default), the title is the only child and SpaceBetween
        // leaves it at the start.
        if (showAddItemLink) {
            PDSLink(
                text = linkTitle,
                onClick = onShowAddItemClicked
            )
        }
    }
}

/**
 * Shopping list contextual card
 *
 * @param modifier
 * @param showAddItemLink
 */
@Composable
fun ShoppingListContextualCard(modifier: Modifier = Modifier,
                               data: ContextualCardData,
                               showAddItemLink: Boolean = false,
                               onShowAddItemClicked: () -> Unit,
                               onContextualCardClick: () -> Unit){
    // The card and the optional link are layered in one Box: the card fills the width and the link
    // is aligned to its top end, so both sit on the card's header line. The empty semantics block
    // adds a node without merging children, so the card and the link stay separate accessibility
    // elements.
    Box(modifier = modifier.fillMaxWidth()
    .semantics(false) { },
        contentAlignment = Alignment.TopStart) {
        // The card tap goes through a listener built by rememberDebouncedOnClickListener, while
        // the link below calls onShowAddItemClicked directly.
        ShoppingListContextualCardWithImages(
            modifier = Modifier
                .fillMaxWidth(),
            title = data.title,
            titleContentDescription = data.titleContentDescription,
            listOfProduct = data.productData,
            totalItemCount = data.totalItemCount,
            onClick = rememberDebouncedOnClickListener {
                onContextualCardClick()
            },
        )
        // The link uses the same vertical and horizontal padding as the card's inner padding, so
        // its text lines up with the card title.
        if (showAddItemLink) {
            PDSLink(
                text = stringResource(R.string.add_an_item_new),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(vertical = PDSGlobal.space400, horizontal = PDSGlobal.space300)
                    .semantics (false) { }
                ,
                onClick = onShowAddItemClicked,
            )
        }
    }
}

/**
 * Uses the same layered layout as ShoppingListContextualCard, but the top-end link is always
 * shown. Both the link and the card body report ShoppingListClickAction.NavigateToQuickList to a
 * single callback, so the caller handles both taps the same way.
 */
@Composable
fun QuickListContextualCard(modifier: Modifier = Modifier,
                               data: ContextualCardData,
                               onContextualCardClick: (ShoppingListClickAction) -> Unit){
    Box(modifier = modifier.fillMaxWidth()
        .semantics(false) { }, contentAlignment = Alignment.TopStart) {
        ShoppingListContextualCardWithImages(
            modifier = Modifier
                .fillMaxWidth(),
            title = data.title,
            titleContentDescription = data.titleContentDescription,
            listOfProduct = data.productData,
            totalItemCount = data.totalItemCount,
            onClick = rememberDebouncedOnClickListener {
                onContextualCardClick(ShoppingListClickAction.NavigateToQuickList)
            },
        )
        // Unlike the card body, this link's click is not wrapped in the debounced listener.
        PDSLink(
            text = stringResource(com.dornerel.andztp.R.string.view_all),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(vertical = PDSGlobal.space400, horizontal = PDSGlobal.space300)
                .semantics (false) { }
            ,
            onClick = {
                onContextualCardClick(ShoppingListClickAction.NavigateToQuickList)
            },
        )
    }
}

/**
 * Shopping list contextual card with images.
 *
 * The product images have empty content descriptions, so the image row is hidden from
 * accessibility services; clearAndSetSemantics is used to remove all of its semantics.
 *
 * @param modifier
 * @param title
 * @param titleContentDescription
 * @param titleColor
 * @param maxLines
 * @param listOfProduct
 * @param totalItemCount
 * @param onClick
 */
@Composable
fun ShoppingListContextualCardWithImages(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: HeadingToken.Color = HeadingToken.Color.NeutralHigh,
    titleContentDescription: String,
    maxLines: Int = 1,
    listOfProduct: List<Pair<String, String>>,
    totalItemCount: Int,
    onClick: () -> Unit,
) {

    // Computed before the layout so the same "+N" text feeds both the visible label and the format
    // argument of the plural string below.
    val displayItemCount = getDisplayItemCount(totalItemCount, listOfProduct)
    // This Column starts from a fresh Modifier, so the caller's modifier is not applied to the
    // card itself; it goes to the BoxWithConstraints below instead. The semantics block gives the
    // card one announcement built from titleContentDescription and totalItemCount. With "Shopping
    // list" and 8, it reads "Shopping list 8 items", and the role marks the card as a button.
    Column(
        modifier = Modifier
            .clickable(onClickLabel = "Open", role = Role.Button, onClick = onClick)
            .semantics(false) {
                // using clearAndSetSemantics  on children semantics of Items Availability  and set the content description
                contentDescription = "$titleContentDescription $totalItemCount items"
                role = Role.Button
                traversalIndex = 0f
            }
            .background(PDSTheme.colorBackgroundBaseline)
            .border(1.dp, PDSTheme.colorOutlineNeutralLow, RoundedCornerShape(PDSGlobal.space200))
            .padding(vertical = PDSGlobal.space400, horizontal = PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading's semantics are cleared so the title is not announced a second time after
        // the card's own content description.
        PDSHeading(
            text = title,
            color = titleColor,
            modifier = Modifier.clearAndSetSemantics {  },
            size = HeadingToken.Size.Small,
            maxLines = maxLines
        )
        // Receives the caller's modifier; the constraints it exposes are not read in this block.
        BoxWithConstraints(modifier) {
            // Counts the items that have no thumbnail. For 8 items and 5 product pairs this is 3;
            // it is zero or negative when the list holds as many pairs as items or more.
            val otherItemCount = totalItemCount - listOfProduct.size
            val itemsAvailabilityToBeSpoken = pluralStringResource(
                id = com.dornerel.andztp.R.plurals.more_products_ada,
                count = otherItemCount,
                displayItemCount
            )

            // The thumbnail row is neither focusable nor exposed to accessibility services. Its
            // images carry empty descriptions, and the count is already part of the card's
            // announcement.
            Row(
                modifier = Modifier.focusable(false).clearAndSetSemantics {},
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
            ) {
                // Draws one 44dp image per pair, using only the first element as the image source
                // and ignoring the second. The whole list is drawn, so its size alone sets how
                // many thumbnails appear.
                if (listOfProduct.isNotEmpty()) {
                    listOfProduct.forEach { (image, _) ->
                        PDSImage(
                            Modifier.size(44.dp),
                            image, ""
                        )
                    }
                } else{
                    // An empty product list falls back to a single placeholder drawable.
                    PDSImage(
                        Modifier.size(44.dp),
                        R.drawable.img_grocery, ""
                    )
                }

                // Shows the "+N" remainder, or an empty string when no items are hidden. The fixed
                // height with centred wrapping keeps the text vertically aligned with the
                // thumbnails.
                PDSText(
                    text = displayItemCount,
                    modifier = Modifier
                        .height(PDSGlobal.sizeWidth600)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = TextToken.Color.NeutralLow,
                    size = TextToken.Size.Large,
                    maxLines = 1,
                    weight = TextToken.Weight.Regular
                )
            }
        }
    }
}

/**
 * Returns the overflow label shown beside the thumbnails. A total of 8 with 5 products gives "+3";
 * a total of 5 with 5 products, or any total below the list size, gives "", so no label text
 * appears.
 */
@Composable
private fun getDisplayItemCount(
    totalItemCount: Int,
    listOfProduct: List<Pair<String, String>>,
): String {
    val otherItemCount = totalItemCount - listOfProduct.size
    return if (otherItemCount > 0) "+$otherItemCount" else ""
}

/**
 * Fills the parent and centres a white spinner; the empty content description gives it no spoken
 * text.
 */
@Composable
fun ShowProgressDialog() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxSize followed by wrapContentSize lets the spinner keep its own size while being
        // centred within the full area.
        PDSSpinnerIndicator(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center), color = PDSGlobal.colorGeneralWhiteA100,
            contentDescription = ""
        )
    }
}

/**
 * Design-time preview that stacks the entry components in a scrolling column with sample data.
 */
@Composable
@Preview(showBackground = true)
fun EmptyListImageViewPreview() {
    Column(modifier = Modifier
        .fillMaxWidth(1f)
        .fillMaxSize()
        .padding(PDSGlobal.space400)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.Start) {
        EmptyListTitleView(stringResource(R.string.my_list_new_ui_text)
            , Modifier)
        EmptyShoppingListContextualCard(title = stringResource(R.string.shopping_list_title),
            showAddItemLink = false,
            linkTitle = stringResource(R.string.add_an_item_new), onShowAddItemClicked = {},
            onClick = {})
        // Sample data with 8 items and 5 products, so the card shows five thumbnails and "+3".
        ShoppingListContextualCard(data = ContextualCardData(
            title = "Shopping list",
            totalItemCount = 8,
            productData =  listOf(
                Pair(first = "https://images.media.example/image/137050452", second = "product"),
                Pair(first = "https://images.media.example/image/137050452", second = "product"),
                Pair(first = "https://images.media.example/image/137050452", second = "product"),
                Pair(first = "https://images.media.example/image/137050452", second = "product"),
                Pair(first = "https://images.media.example/image/137050452", second = "product"),
            )
        ), showAddItemLink = true,onShowAddItemClicked = {},
            onContextualCardClick = {})

        QuickListContextualCard(data = ContextualCardData(
            title = "Quick list starter",
            totalItemCount = 8,
            productData =  listOf(
                Pair(first = "https://images.media.example/image/137050452", second = "product"),
                Pair(first = "https://images.media.example/image/137050452", second = "product"),
                Pair(first = "https://images.media.example/image/137050452", second = "product"),
                Pair(first = "https://images.media.example/image/137050452", second = "product"),
                Pair(first = "https://images.media.example/image/137050452", second = "product"),
            )
        ), onContextualCardClick = {})

        ShoppingListImportListDwellBannerView(onclickAction = {})
    }
}



/**
 * Generic banner that takes its title and icon resource from the caller; unlike the import and
 * clipped-deal banners, it has no trailing chevron.
 */
@Composable
fun ShoppingListDwellBannerView(
    title: String,
    imageId: Int,
    onclickAction: () -> Unit
) {
    // Background and border share the same rounded shape, so the fill stays inside the rounded
    // corners. Here clickable comes before fillMaxWidth, yet the touch area still covers the full
    // width and padding.
    Row(
        modifier = Modifier
            .clickable(onClickLabel = "Open", role = Role.Button, onClick = onclickAction)
            .fillMaxWidth()
            .border(1.dp, PDSTheme.colorOutlineNeutralLow, RoundedCornerShape(PDSGlobal.space200))
            .background(PDSTheme.colorBackgroundBaseline, RoundedCornerShape(PDSGlobal.space200))
            .padding(vertical = PDSGlobal.space400, horizontal = PDSGlobal.space300),
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DefaultContextualCardIcon(imageId)
        PDSHeading(
            text = title,
            size = HeadingToken.Size.XXSmall
        )
    }
}

/**
 * Fixed banner for importing a list: an icon, a title and a "new" tag are grouped on the left, a
 * chevron sits on the right, and a tap anywhere on the row goes to onclickAction.
 */
@Composable
fun ShoppingListImportListDwellBannerView(
    onclickAction: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClickLabel = "Open", role = Role.Button, onClick = onclickAction)
            .background(PDSTheme.colorBackgroundBaseline, RoundedCornerShape(PDSGlobal.space200))
            .border(1.dp, PDSTheme.colorOutlineNeutralLow, RoundedCornerShape(PDSGlobal.space200))
            .padding(vertical = PDSGlobal.space400, horizontal = PDSGlobal.space300),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 22dp end padding keeps the left group from running into the chevron when
        // SpaceBetween pushes the two apart.
        Row(
            modifier = Modifier
                .padding(top = 0.dp, bottom = 0.dp, start = 0.dp, end = 22.dp),
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.camera_outlined_24)
            PDSHeading(
                text = stringResource(R.string.import_list),
                size = HeadingToken.Size.XXSmall
            )
            // The tag's semantics are cleared, so screen readers announce only the banner title.
            PDSTag(
                modifier  = Modifier.clearAndSetSemantics {  },
                text = stringResource(R.string.new_text),
                color = PDSTagColor.LIME_INVERSE,
                size = PDSTagSize.XSMALL,
            )
        }
        // The 8dp end padding insets the chevron from the row's right edge.
        Box(
            modifier = Modifier.padding(top = 0.dp, bottom = 0.dp, start = 0.dp, end = 8.dp)
        ) {
            DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.chevron_right_outlined_16, PDSTheme.colorBackgroundPrimary,PDSGlobal.sizeHeightMinH200)
        }
    }
}

/**
 * Same layout as the import banner, with a deals icon and the clipped deals title in the left
 * group.
 */
@Composable
fun ShoppingListClippedDealsDwellBannerView(
    onclickAction: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClickLabel = "Open", role = Role.Button, onClick = onclickAction)
            .background(PDSTheme.colorBackgroundBaseline, RoundedCornerShape(PDSGlobal.space200))
            .border(1.dp, PDSTheme.colorOutlineNeutralLow, RoundedCornerShape(PDSGlobal.space200))
            .padding(vertical = PDSGlobal.space400, horizontal = PDSGlobal.space300),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same 22dp end padding as the import banner keeps this group clear of the chevron.
        Row(
            modifier = Modifier
                .padding(top = 0.dp, bottom = 0.dp, start = 0.dp, end = 22.dp),
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.deals_outlined_24)
            PDSHeading(
                text = stringResource(R.string.tab_clipped_deals),
                size = HeadingToken.Size.XXSmall
            )
            Box(modifier = Modifier.background(PDSTheme.colorBackgroundPositiveInverse, RoundedCornerShape(PDSGlobal.space50)))
        }
        Box(
            modifier = Modifier.padding(top = 0.dp, bottom = 0.dp, start = 0.dp, end = 8.dp)
        ) {
            DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.chevron_right_outlined_16, PDSTheme.colorBackgroundPrimary, PDSGlobal.sizeHeightMinH200)
        }
    }
}

@Preview
@Composable
fun PreviewRequireComponent() {

}

/**
 * Hosts an Android View ad banner inside Compose. The data provider is a lambda, so it is read
 * during this composition, and nothing is drawn when it returns null.
 */
@Composable
fun GoogleAdsView(
    googleAdResponse: () -> AEMZoneUiModel?,
    onCLick: OnClick<BaseUiModel>,
    checkGoogleAdImpression: () -> Unit
) {
    if (googleAdResponse() != null) {
        googleAdResponse()?.let { data ->
            LaunchedEffect(data) {
                // The effect is keyed on the ad data, so the impression check runs when the ad
                // first appears and again whenever a data object unequal to the previous one
                // arrives, not on every recomposition.
                checkGoogleAdImpression.invoke()
            }

            // The factory builds the view once; later recompositions only run update, which
            // rebinds model and listener on the existing view's binding (skipped when binding is
            // null) so new ad data reaches it. The -16dp vertical offset shifts the banner up over
            // the content above it.
            AndroidView(
                factory = { context ->
                    GoogleAdBannerView(context, null, 0, data, onCLick)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-16).dp),
                update = { view ->
                    view.binding?.apply {
                        model = data
                        listener = onCLick
                    }
                }
            )
        }
    }
}



/**
 * Custom pull-to-refresh indicator that draws a spinner image instead of the Material one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomPullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    scale: Boolean = false
) {
    // pullRefreshIndicatorTransform moves the 30dp box with the pull distance held in state, and
    // also scales it with pull progress when scale is true.
    Box(
        modifier = modifier
            .size(30.dp)
            .pullRefreshIndicatorTransform(state, scale)
            .background(Color.Transparent, CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        val infiniteTransition = rememberInfiniteTransition(LABEL_REFRESH)
        // While refreshing, the angle runs linearly from 0 to 360 over 1000ms and then restarts,
        // one full turn per second. When refreshing is false the target is 0, so the angle stays
        // at 0 and the image sits still.
        val rotation = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = if (refreshing) 360f else 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ), label = LABEL_REFRESH
        )

        // Crossfades over 200ms when refreshing changes. The content ignores the crossfade's
        // state, so both sides show the same image and only its rotation differs.
        Crossfade(targetState = refreshing, animationSpec = tween(200), label = LABEL_REFRESH) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Rotating image when refreshing
                Image(
                    painter = painterResource(id = R.drawable.ic_uma_spinner),
                    contentDescription = LABEL_REFRESH,
                    modifier = Modifier
                        .size(30.dp)
                        .graphicsLayer(
                            rotationZ = rotation.value
                        )
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Row with two small transparent buttons for creating and importing a list, each forwarding to its
 * own callback.
 */
@Composable
fun UtilityView(createListClickAction: () -> Unit, importListClickAction: () -> Unit) {
    // Absolute.SpaceBetween keeps the create button at the left edge and the import button at the
    // right, regardless of layout direction.
    Row(modifier = Modifier
        .height(PDSGlobal.sizeHeightMinH1100)
        .fillMaxWidth()
        .background(PDSTheme.colorBackgroundTransparent)
        .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space0),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        // Each button has space800 padding on its outer side only, which insets it from the row
        // edge while SpaceBetween sets the gap between the two.
        PDSButton(onClick = createListClickAction, modifier = Modifier
            .padding(start = PDSGlobal.space800, top = PDSGlobal.space0, end = PDSGlobal.space0, bottom = PDSGlobal.space0),
            icon = null,
            text = stringResource(R.string.create_list_title), size = PDSButtonSize.SMALL, color = PDSButtonColor.PRIMARY,
            variant = PDSButtonVariant.TRANSPARENT)

        PDSButton(onClick = importListClickAction, modifier = Modifier
            .padding(start = PDSGlobal.space0, top = PDSGlobal.space0, end = PDSGlobal.space800, bottom = PDSGlobal.space0),
            icon = null,
            text = stringResource(R.string.import_list_title), size = PDSButtonSize.SMALL, color = PDSButtonColor.PRIMARY,
            variant = PDSButtonVariant.TRANSPARENT)
    }

}
