/*
 * Renders the clipped-deals screen from a ClippedDealsViewModelV2 by collecting its state flows
 * and choosing a spinner, an empty screen with an explore button, or a list of deal cards. A card
 * whose deal id is marked expanded shows its eligible items below it: a shimmer while loading, a
 * product grid with an optional view-all link, or an error text with an offer-detail link. Every
 * link click goes back to the view model as a model, a ClickableLinkType and a list index. After
 * the view model sets refreshFocus, the list moves focus to one of three shared FocusRequesters
 * chosen by the last clicked link type. A derived at-top flag is reported to the caller on each
 * composition and also shows or hides a floating deal-count row.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsUiState
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModelV2
import com.gg.uma.feature.wallet.viewmodel.EligibleItemsUiState
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.uimodel.BonusPathState
import com.gg.uma.ui.compose.uimodel.ClickableLinkType
import com.gg.uma.ui.compose.uimodel.DealTagType
import com.gg.uma.ui.compose.uimodel.DealType
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.delay

/**
 * Wait before requesting focus after a refresh, so the target row is composed and attached to its
 * requester before the request.
 */
const val DELAY_DURATION_200_MILLIS = 200L

/**
 * Entry point for the screen. It reads every view-model flow here and passes plain values down, so
 * a change in any flow recomposes this function and the list beneath it.
 */
@Composable
fun NewClippedDealsScreen(clippedDealsViewModel: ClippedDealsViewModelV2, mainActivityViewModel: MainActivityViewModel, onScrollPositionChanged: (Boolean) -> Unit) {
    // collectAsState turns each flow into Compose state; reading .value below subscribes this
    // composable to it.
    val clippedDealUiState = clippedDealsViewModel.newClippedDealsUiState.collectAsState()
    val refreshState = clippedDealsViewModel.refreshState.collectAsState()
    val eligibleItemsExpandableStateMap = clippedDealsViewModel.eligibleItemsExpandableStateMap.collectAsState()
    val eligibleItemsUiStatesMap = clippedDealsViewModel.eligibleItemsUiStatesMap.collectAsState()
    val focusItemIndex = clippedDealsViewModel.focusItemIndex.collectAsState()
    val refreshFocus = clippedDealsViewModel.refreshFocus.collectAsState()
    // The three requesters are remembered so they survive recomposition. Each one is shared by
    // every card in the list, not created per card.
    val offerDetailsFR = remember { FocusRequester() }
    val offerDetailsLinkFR = remember { FocusRequester() }
    val viewAllEligibleFR = remember { FocusRequester() }

    LogAdapter.debug(tag = "new_clipped_deals", msg = "Collected (refreshState = ${refreshState.value}) in NewClippedDealsScreen Composable***")
    LogAdapter.debug(tag = "new_clipped_deals", msg = "Collected (eligibleItemsUiState = ${eligibleItemsUiStatesMap.value}) in NewClippedDealsScreen Composable***")
    // Loading, Success and Empty each get their own UI; any other state type falls into else and
    // draws nothing.
    when (val clippedDealsUiStateData = clippedDealUiState.value) {
        ClippedDealsUiState.Loading -> LoadingScreen()
        is ClippedDealsUiState.Success -> PullToRefreshClippedDealsList(clippedDealsUiStateData.uiModels,
            refreshState.value,
            onRefresh = { clippedDealsViewModel.refreshClippedDeals(true) },
            onScrollPositionChanged = onScrollPositionChanged,
            eligibleItemsExpandableStateMap.value,
            eligibleItemsUiStatesMap.value,
            focusItemIndex.value,
            Triple(offerDetailsFR, offerDetailsLinkFR, viewAllEligibleFR),
            refreshFocus.value,
            clippedDealsViewModel.onItemClickedType,
            mainActivityViewModel,
            onClickInternalLink = { uiModel, clickableLinkType, index -> clippedDealsViewModel.handleLinkClick(uiModel, clickableLinkType, index) })
        // The explore button only forwards to the view model; this screen does no navigation
        // itself.
        ClippedDealsUiState.Empty -> EmptyClippedDealsScreen(onExploreDealsClick = {
            clippedDealsViewModel.onExploreDealsClick()
        })
        else -> {}
    }
}

/**
 * Centered empty-state column with image, title, description and an explore button. The 36dp
 * bottom padding on the full-size box shifts the visual center upward.
 */
@Composable
private fun EmptyClippedDealsScreen(onExploreDealsClick: () -> Unit) {
    LogAdapter.debug(tag = "new_clipped_deals", msg = "Show EmptyScreen")
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 36.dp),
        contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(id = R.drawable.ic_empty_basket),
                contentDescription = null,
                modifier = Modifier.size(PDSGlobal.sizeWidth1100)
            )

            Spacer(
                modifier = Modifier.height(
                    45.dp
                )
            )

            PDSText(
                text = stringResource(id = R.string.title_no_clipped_deals_new),
                size = TextToken.Size.XLarge,
                weight = TextToken.Weight.SemiBold
            )

            Spacer(
                modifier = Modifier.height(
                    12.dp
                )
            )

            PDSText(
                text = stringResource(id = R.string.description_no_clipped_deals),
                size = TextToken.Size.Large,
                weight = TextToken.Weight.Regular
            )

            Spacer(
                modifier = Modifier.height(
                    16.dp
                )
            )

            PDSButton(
                size = PDSButtonSize.MEDIUM,
                variant = PDSButtonVariant.FILLED,
                text = stringResource(id = R.string.title_explore_deals),
                color = PDSButtonColor.PRIMARY,
                onClick = { onExploreDealsClick() }
            )
        }
    }
}

/**
 * Full-screen centered spinner shown while the deals are first loading.
 */
@Composable
private fun LoadingScreen() {
    LogAdapter.debug(tag = "new_clipped_deals", msg = "Show LoadingScreen")
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        PDSSpinnerIndicator(
            color = PDSGlobal.colorGeneralWhiteA100,
            contentDescription = ""
        )
    }
}

/**
 * Draws the deal list with a top spinner for refresh, per-card expandable eligible items, focus
 * restoration after a refresh, and a count row that floats over the list once it leaves the top.
 */
@Composable
private fun PullToRefreshClippedDealsList(
    uiModelList: List<NewClippedDealCardUiModel>,
    isPullToRefresh: Boolean,
    onRefresh: () -> Unit,
    onScrollPositionChanged: (Boolean) -> Unit,
    eligibleItemsExpandableState: HashMap<String, Boolean>,
    eligibleItemsUiStateHashMap: HashMap<String, EligibleItemsUiState>,
    focusItemIndex: Int,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>,
    refreshFocus: Boolean,
    onItemClickedType: ClickableLinkType?,
    mainActivityViewModel: MainActivityViewModel,
    onClickInternalLink: (newClippedDealCardUiModel: NewClippedDealCardUiModel, clickableLinkType: ClickableLinkType, index: Int) -> Unit
) {
    LogAdapter.debug(tag = "new_clipped_deals", msg = "Show ClippedDealsList composable****** uiModelList---> $uiModelList")
    LogAdapter.debug(tag = "", msg = "uiModelList: $uiModelList")

    // derivedStateOf recomputes the at-top check on every scroll change but only triggers
    // recomposition when the Boolean result flips. Because rememberLazyListState keeps the same
    // state object, remember with no key still reads the live list state.
    val listState = rememberLazyListState()
    val isScrolledToTheTop =
        remember {
            derivedStateOf { isScrolledToTop(listState) }
        }.value

    val (offerDetailsFR, offerDetailsLinkFR, viewAllEligibleFR) = focusRequesters

    LogAdapter.debug(tag = "new_clipped_deals", msg = "isScrolledToTheTop: $isScrolledToTheTop")

    // Notify when scroll position changes
    onScrollPositionChanged(isScrolledToTheTop)
    // onScrollPositionChanged above runs on every composition of this function, not only when the
    // flag flips. In this outer box the column holds the spinner and the list, and the count row
    // declared after it is drawn on top of the column's upper edge.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Only while the count row is visible (not at top) and a refresh is running, a 36dp
            // gap pushes the spinner and list down by that height.
            if (!isScrolledToTheTop && isPullToRefresh) {
                Spacer(modifier = Modifier.height(36.dp))
            }

            // The spinner above the list follows the refresh state given by the view model. The
            // lazy column below is always handed false for its own refresh flag, so this spinner
            // is the one that shows refresh progress.
            AnimatedVisibility(
                visible = isPullToRefresh,
                content = {
                    TopPullToRefreshLoadingSpinner()
                }
            )
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // The expanded flag and the eligible-items state are both looked up by
                // uniqueDealIdForHashmap. A deal missing from the expansion map counts as
                // collapsed, and one missing from the state map gives null, which keeps its
                // eligible section hidden.
                PullToRefreshLazyColumn(modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 38.dp),
                    items = uiModelList,
                    listState = listState,
                    isPullToRefresh = false,
                    onRefresh = onRefresh,
                    indexedItemContent = { index, uiModel ->
                        val isExpanded =
                            eligibleItemsExpandableState.getOrDefault(uiModel.uniqueDealIdForHashmap, false)
                        val eligibleItemsUiState =
                            eligibleItemsUiStateHashMap[uiModel.uniqueDealIdForHashmap]
                        NewClippedDealCard(uiModel = uiModel,
                            focusRequesters = Pair(offerDetailsFR, offerDetailsLinkFR),
                            isExpanded = isExpanded,
                            focusedItemIndex = focusItemIndex,
                            index = index,
                            onLinkClick = onClickInternalLink)

                        Divider(color = PDSGlobal.colorGeneralGrey30, thickness = PDSGlobal.borderWidth100)

                        AnimatedVisibility(visible = isExpanded && eligibleItemsUiState != null) {
                            // Shown only when the card is expanded and a state exists for its
                            // deal; the shared view-all requester is passed to every expanded
                            // card.
                            EligibleItemsStatesUi(
                                eligibleItemsUiState = eligibleItemsUiState,
                                uiModel = uiModel,
                                index = index,
                                focusItemIndex = focusItemIndex,
                                focusRequester = viewAllEligibleFR,
                                mainActivityViewModel = mainActivityViewModel,
                                onClickInternalLink = onClickInternalLink
                            )
                        }
                    }
                )
            }

            // The effect is keyed on Unit, so it runs once each time refreshFocus turns true and
            // this block enters composition. It does not run again while the flag stays true;
            // refreshFocus has to go false and then true again for a new attempt.
            if (refreshFocus) {
                LaunchedEffect(key1 = Unit) {
                    // A negative focusItemIndex means there is no row to return to, so nothing is
                    // focused.
                    if (focusItemIndex < 0) return@LaunchedEffect
                    delay(DELAY_DURATION_200_MILLIS)
                    // The last clicked link type picks the requester. For example,
                    // VIEW_ALL_ELIGIBLE_ITEMS focuses viewAllEligibleFR; a null type or any other
                    // type leaves focus as it is.
                    when (onItemClickedType) {
                        ClickableLinkType.OFFER_DETAILS -> offerDetailsFR.requestFocus()
                        ClickableLinkType.OFFER_DETAILS_LINK -> offerDetailsLinkFR.requestFocus()
                        ClickableLinkType.VIEW_ALL_ELIGIBLE_ITEMS -> viewAllEligibleFR.requestFocus()
                        else -> {}
                    }
                }
            }
        }
        // Fades and expands in over 200ms when the list leaves the top, and reverses when it
        // returns to index 0 with offset 0.
        AnimatedVisibility(visible = !isScrolledToTheTop,
            enter = fadeIn(animationSpec = tween(durationMillis = 200)) +
                expandVertically(animationSpec = tween(durationMillis = 200)),
            exit = fadeOut(animationSpec = tween(durationMillis = 200)) +
                shrinkVertically(animationSpec = tween(durationMillis = 200))
        ) {
            // The count is the number of deal cards in the list; for 12 models the
            // clipped_deals_count string is formatted with "12".
            ClippedDealsCountRow(count = uiModelList.size)
        }
    }
}

/**
 * Spinner centered in a full-width box with space400 above and below. The given modifier is
 * applied to both the box and the spinner.
 */
@Composable
internal fun TopPullToRefreshLoadingSpinner(modifier: Modifier = Modifier) {
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(
            top = PDSGlobal.space400,
            bottom = PDSGlobal.space400
        ),
        contentAlignment = Alignment.TopCenter
    ) {
        PDSSpinnerIndicator(modifier = modifier, contentDescription = "")
    }
}

/**
 * Picks the eligible-items UI for one card. Empty only logs and draws nothing; null or any other
 * state also draws nothing. Success and Error forward link clicks unchanged to
 * onClickInternalLink.
 */
@Composable
internal fun EligibleItemsStatesUi(
    eligibleItemsUiState: EligibleItemsUiState?,
    uiModel: NewClippedDealCardUiModel,
    index: Int,
    focusItemIndex: Int,
    focusRequester: FocusRequester,
    mainActivityViewModel: MainActivityViewModel,
    onClickInternalLink: (newClippedDealCardUiModel: NewClippedDealCardUiModel, clickableLinkType: ClickableLinkType, index: Int) -> Unit
) {
    LogAdapter.debug(tag = "new_clipped_deals", msg = "Inside EligibleItemsStatesUi *** eligibleItemsUiState = $eligibleItemsUiState")
    when (eligibleItemsUiState) {
        EligibleItemsUiState.Loading -> {
            LogAdapter.debug(tag = "new_clipped_deals", msg = "EligibleItemsGrid Loading***")
            EligibleItemsLoadingState()
        }
        is EligibleItemsUiState.Success -> {
            LogAdapter.debug(tag = "new_clipped_deals", msg = "EligibleItemsGrid Success@@@")
            EligibleItemsSuccessState(eligibleItemsUiState, onViewAllEligibleItemsClick = { uiModel, clickableLinkType, index ->
                onClickInternalLink(uiModel, clickableLinkType, index)
            }, uiModel, index, focusItemIndex, focusRequester, mainActivityViewModel)
        }
        EligibleItemsUiState.Empty -> {
            LogAdapter.debug(tag = "new_clipped_deals", msg = "EligibleItemsGrid Empty###")
        }
        is EligibleItemsUiState.Error -> {
            LogAdapter.debug(tag = "new_clipped_deals", msg = "EligibleItemsGrid Error!!!")
            EligibleItemsErrorState(uiModel, index, onClickOfferDetailNavigation = { uiModel, clickableLinkType, index ->
                onClickInternalLink(uiModel, clickableLinkType, index)
            })
        }
        else -> {}
    }
}

/**
 * Shows the eligible products as a grid, plus a view-all link when there are more than six. The
 * LocalContext is cast to MainActivity to reach its productListener, so this only works when
 * hosted in MainActivity; any other context throws ClassCastException at the cast.
 */
@Composable
private fun EligibleItemsSuccessState(
    eligibleItemsUiState: EligibleItemsUiState.Success,
    onViewAllEligibleItemsClick: (newClippedDealCardUiModel: NewClippedDealCardUiModel, clickableLinkType: ClickableLinkType, index: Int) -> Unit,
    uiModel: NewClippedDealCardUiModel,
    index: Int,
    focusItemIndex: Int,
    focusRequester: FocusRequester,
    mainActivityViewModel: MainActivityViewModel
) {
    LogAdapter.debug(msg = "Inside EligibleItemsSuccessState *** productListResults size = ${eligibleItemsUiState.productModelsStateList.size} totalEligibleItems = ${eligibleItemsUiState.totalEligibleItems}",
        tag = "new_clipped_deals")
    val context = LocalContext.current
    val activity = remember { context as MainActivity }
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // A non-scrollable grid is used because this content sits inside a row of the outer lazy
        // column, which does the scrolling.
        LoadProductListResultsToUi(
            productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                productListResults = eligibleItemsUiState.productModelsStateList,
                productCardType = ProductCardType.NON_SCROLLABLE_GRID,
                productListState = ProductListState.IDLE),
            mainActivityViewModel,
            activity.productListener,
            null
        )
        /*
      View All Eligible Items
      */
        Divider(color = PDSGlobal.colorGeneralGrey30, thickness = PDSGlobal.borderWidth100)
        // Show view all only if having more than 6 items
        if (eligibleItemsUiState.totalEligibleItems > 6) {
            // The link text uses the full total, not the loaded list size. For example, with 6
            // items no link is shown, and with 9 items eligible_items_count is formatted with "9".
            val viewAllEligibleItemsText = stringResource(
                R.string.eligible_items_count, eligibleItemsUiState.totalEligibleItems.toString()
            )
            // The same requester is attached to this link on every expanded card that has more
            // than six items. Only the card whose index equals focusItemIndex makes its link
            // focusable, and that is the link meant to receive focus after a refresh.
            val modifier = Modifier
                .fillMaxWidth()
                .padding(PDSGlobal.space300)
                .focusRequester(focusRequester)
                .focusable(index == focusItemIndex)

            // Sends VIEW_ALL_ELIGIBLE_ITEMS with this card and index; after a refresh, that type
            // makes the list focus viewAllEligibleFR again.
            PDSLink(
                text = viewAllEligibleItemsText,
                modifier = modifier,
                onClick = {
                    onViewAllEligibleItemsClick(uiModel, ClickableLinkType.VIEW_ALL_ELIGIBLE_ITEMS, index)
                },
                textAlign = TextAlign.Center,
                color = LinkToken.Color.Primary,
                weight = LinkToken.Weight.SemiBold,
                size = LinkToken.Size.Medium
            )

            Divider(color = PDSGlobal.colorGeneralGrey30, thickness = PDSGlobal.borderWidth100)
        }
    }
}

/**
 * Error view for one card's eligible items, showing a message whose offer-detail phrase is styled
 * as a link. Any tap on the text reports OFFER_DETAILS for this card and index.
 */
@Composable
private fun EligibleItemsErrorState(
    uiModel: NewClippedDealCardUiModel,
    index: Int,
    onClickOfferDetailNavigation: (newClippedDealCardUiModel: NewClippedDealCardUiModel, clickableLinkType: ClickableLinkType, index: Int) -> Unit
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(52.dp))
        // The image is removed from focus and from the semantics tree, so a screen reader skips it
        // and reads only the message.
        Image(
            painterResource(id = R.drawable.ic_empty_basket),
            contentDescription = "",
            modifier = Modifier
                .size(64.dp)
                .focusable(false)
                .clearAndSetSemantics {},
        )
        Spacer(Modifier.height(40.dp))
        // Set error text
        val errorText = stringResource(id = R.string.clipped_deals_eligible_items_error)
        // The label is lowercased because the split in buildEligibleItemsErrorText is
        // case-sensitive. The error string must contain this lowercased label, otherwise the split
        // yields one part and reading parts[1] throws IndexOutOfBoundsException.
        val offerDetailsLabel = stringResource(id = R.string.offer_detail).lowercase()
        val s = buildEligibleItemsErrorText(
            errorText, offerDetailsLabel
        )

        // The semantics description adds the button_description text after the message, so a
        // screen reader announces it as actionable. Both the clickable modifier and
        // ClickableText's onClick report OFFER_DETAILS; onClick ignores the tapped offset and the
        // string annotation, so a tap anywhere in the text navigates.
        ClickableText(modifier = Modifier
            .semantics {
                val accessibility = BannerUtils.getString(R.string.button_description)
                contentDescription = "$s $accessibility"
            }
            .clickable {
                onClickOfferDetailNavigation(
                    uiModel, ClickableLinkType.OFFER_DETAILS, index
                )
            },
            style = TextStyle(
                color = PDSGlobal.colorGeneralBlackA100,
                fontSize = PDSGlobal.fontSize100,
                fontWeight = FontWeight(PDSGlobal.fontWeight400),
                fontFamily = FontFamily.nunitoSans,
                textAlign = TextAlign.Center,
                lineHeight = 17.4.sp
                               ),
            text = s,
            onClick = {
                onClickOfferDetailNavigation(
                    uiModel, ClickableLinkType.OFFER_DETAILS, index
                )
            })
        Spacer(Modifier.height(52.dp))
        Divider(color = PDSGlobal.colorGeneralGrey30, thickness = PDSGlobal.borderWidth100)
    }
}

/**
 * Builds the error text as text before the label, then the underlined label in the primary color,
 * then the text after it. For example, "Tap here now" with "here" splits into ["Tap ", " now"] and
 * yields "Tap " + underlined "here" + " now". If the label occurs more than once, only the first
 * two parts are used and the rest of the text is dropped.
 */
@Composable
private fun buildEligibleItemsErrorText(
    errorMessage: String, clickableChars: String
): AnnotatedString {

    // Split the error message into clickable and non-clickable parts
    val parts = errorMessage.split(clickableChars)

    return buildAnnotatedString {
        // Non-clickable part
        append(parts[0])  // Append everything before the clicked word

        // Styled clickable part
        pushStringAnnotation(
            tag = clickableChars, annotation = clickableChars
                            ) // Annotate the clickable portion
        withStyle(
            style = SpanStyle(
                color = PDSTheme.colorForegroundPrimary,
                textDecoration = TextDecoration.Underline
                     )
                 ) {
            // The sole caller already passes a lowercased label, so this lowercase call leaves the
            // text unchanged for it.
            append(clickableChars.lowercase())  // This makes the clickable part look like a link
        }
        pop() // Remove the annotation
        // Non-clickable part continued
        append(parts[1])  // Append everything after the clickable word
    }
}

/**
 * Placeholder for loading eligible items: two equal-weight shimmer cards side by side, separated
 * by space100 and capped at 280dp high.
 */
@Composable
private fun EligibleItemsLoadingState() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 280.dp)
            .padding(
                horizontal = PDSGlobal.space200,
                vertical = PDSGlobal.space100
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        PDSShimmerContainer(
            modifier = Modifier.weight(1f),
            elevation = true,
            content = {
                ProductCardShimmer(
                    itemCount = 1, isHorizontal = true
                )
            }
        )
        Spacer(modifier = Modifier.width(PDSGlobal.space100))
        PDSShimmerContainer(
            modifier = Modifier.weight(1f),
            elevation = true,
            content = {
                ProductCardShimmer(
                    itemCount = 1, isHorizontal = true
                )
            }
        )
    }
}

/**
 * True only at the exact top of the list. For example, index 0 with offset 0 gives true, while
 * index 0 with offset 5, or index 1 with offset 0, gives false.
 */
private fun isScrolledToTop(listState: LazyListState): Boolean =
    listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0

/**
 * Raised full-width card with a single small line of text showing the number of clipped deals.
 */
@Composable
private fun ClippedDealsCountRow(count: Int) {
    Card(modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        elevation = PDSGlobal.space200) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = PDSGlobal.space400,
                    top = PDSGlobal.space200,
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space200
                ), contentAlignment = Alignment.TopStart
        ) {
            PDSText(
                text = stringResource(R.string.clipped_deals_count, count.toString()),
                size = TextToken.Size.XSmall,
                weight = TextToken.Weight.Regular)
        }
    }
}

/**
 * Preview of the empty screen with a no-op explore callback.
 */
@Preview(showBackground = true)
@Composable
private fun ShowEmptyScreenPreview() {
    EmptyClippedDealsScreen {

    }
}

/**
 * Preview of the eligible-items error view with a sample bonus-path deal at index 0 and a no-op
 * link callback.
 */
@Preview(showBackground = true)
@Composable
private fun ShowEligibleItemsErrorStatePreview() {
    EligibleItemsErrorState(
        uiModel = NewClippedDealCardUiModel(
            "123",
            DealTagType.NONE,
            "https://media.example/image/970592650",
            "$1.00 off when you buy 2. Limit 1. $1.00 off when you buy 2. Limit 1.",
            "Oreo cookies Oreo cookies Oreo cookies Oreo cookies Oreo cookies ",
            "",
            expiresText = "Expires 10/20",
            expiringSoonLabelText = "Expires in 2 days",
            dealType = DealType.BONUS_PATH_CONTINUITY,
            bonusPathState = BonusPathState.IN_PROGRESS,
            bonusPathChallengeText = "2 / 4",
            challengePercentage = 50.0
                                ),
        index = 0
                            ) { _, _, _ ->

    }
}
