/*
 * Renders one clipped-deal card in Compose: a category tag, then a row with the deal image, price,
 * name, description and expiry, optional bonus-path progress, and a row of bottom links.
 * NewClippedDealCard lays out the frame and hands the model to private helpers, each of which
 * reads only the fields it needs. Every clickable area reports back through the single onLinkClick
 * callback with a ClickableLinkType and the card index, so the caller tells the areas apart by
 * that type. The pair of FocusRequesters splits focus between the main content row and the
 * offer-details link, and both are focusable only while index equals focusedItemIndex. The private
 * previews at the end render each deal type and state from sample models.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.ui.compose.uimodel.BonusPathState
import com.gg.uma.ui.compose.uimodel.ClickableLinkType
import com.gg.uma.ui.compose.uimodel.DealTagType
import com.gg.uma.ui.compose.uimodel.DealType
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagFixed
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSTheme

/**
 * Duration of the chevron rotation in EligibleItemsLink, passed to tween in milliseconds.
 */
const val ANIMATION_DURATION_500_MILLIS = 500

/**
 * A composable function that displays a deal card.
 *
 * @param uiModel The [NewClippedDealCardUiModel] representing the deal details.
 * @param isExpanded Indicates whether the card's additional information is expanded.
 * @param onLinkClick A lambda function called when a link within the card is clicked.
 *                    It takes the [NewClippedDealCardUiModel], [ClickableLinkType], and an integer index as parameters.
 * @param focusRequesters A pair of [FocusRequester] used for managing focus on the deal card.
 * @param focusedItemIndex The index of the currently focused item in a list.
 * @param index The index of the deal card in a list.
 *
 * This function handles the different types of deals, including regular items,
 * bonus paths, and behavioral bonus paths, displaying appropriate labels,
 * descriptions, and progress bars based on the deal type and state.
 */
@Composable
fun NewClippedDealCard(
    uiModel: NewClippedDealCardUiModel,
    isExpanded: Boolean,
    onLinkClick: (deal: NewClippedDealCardUiModel, tag: ClickableLinkType, index: Int) -> Unit,
    focusRequesters: Pair<FocusRequester, FocusRequester>,
    focusedItemIndex: Int,
    index: Int,
) {
    // Start and top padding are zero so the Label tag, the first child, sits against the card's
    // top-left edge. End and bottom padding of 18dp inset the rest of the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 18.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Label is composed for every deal. For DealTagType.NONE it is drawn at alpha 0, so it
        // still takes its layout space and cards with and without a tag keep the same top offset.
        Label(uiModel)
        // The whole content row is one click target that reports OFFER_DETAILS. The bottom link
        // reports OFFER_DETAILS_LINK, so the caller can tell the two entry points apart. The row
        // takes the first FocusRequester and can take focus only when this card's index matches
        // focusedItemIndex.
        Row(
            modifier = Modifier
                .padding(start = 12.dp)
                .focusRequester(focusRequesters.first)
                .focusable(enabled = index == focusedItemIndex)
                .clickable {
                    onLinkClick(uiModel, ClickableLinkType.OFFER_DETAILS, index)
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            PDSImage(
                Modifier.height(48.dp).width(48.dp),
                uiModel.dealImageUrl,
                "",
            )
            // weight(1f) gives the text column whatever width is left after the 48dp image and the
            // 8dp gap, so the single-line texts truncate instead of pushing past the card edge.
            Column(modifier = Modifier.weight(1f)) {
                PDSText(
                    text = uiModel.priceText,
                    size = TextToken.Size.Medium,
                    maxLines = 1,
                    weight = TextToken.Weight.SemiBold,
                )
                PDSText(
                    text = uiModel.dealName,
                    modifier = Modifier.padding(top = 2.dp),
                    size = TextToken.Size.Medium,
                    maxLines = 1,
                    weight = TextToken.Weight.SemiBold,
                )
                DealDescription(uiModel)

                // Any type other than REGULAR gets the bonus-path section, which BonusPathDetails
                // then splits into continuity and the other kinds.
                if (uiModel.dealType != DealType.REGULAR) {
                    BonusPathDetails(uiModel, index, onLinkClick)
                }
                uiModel.let {
                    // Receives the second FocusRequester, which lands on the offer-details link.
                    BottomClickableLinks(
                        it,
                        index,
                        focusedItemIndex,
                        focusRequesters.second,
                        isExpanded,
                        onLinkClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun DealDescription(deal: NewClippedDealCardUiModel) {
    Row(
        modifier = Modifier.padding(top = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fill = false lets the description shrink to leave room for the expiry item without
        // stretching when it is short. Long descriptions therefore truncate to one line while the
        // expiry stays visible.
        PDSText(
            text = deal.description,
            modifier = Modifier
                .wrapContentWidth(Alignment.Start)
                .weight(1f, fill = false),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Small,
            textAlign = TextAlign.Start,
            maxLines = 1,
            weight = TextToken.Weight.Regular,
        )
        if (deal.expiringSoonLabelText.isNotEmpty()) {
            // The bullet separator is kept out of focus and out of semantics, so screen readers
            // skip it and read only the description and the tag.
            PDSText(
                text = " \u2022 ",
                modifier = Modifier
                    .focusable(false)
                    .clearAndSetSemantics { },
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Small,
                maxLines = 1,
                weight = TextToken.Weight.Regular,
                textAlign = TextAlign.Center,
            )
            // requiredWidth(IntrinsicSize.Max) keeps the tag at its full intrinsic width, so only
            // the description can be squeezed when space runs short.
            PDSTag(
                modifier = Modifier.requiredWidth(IntrinsicSize.Max),
                text = deal.expiringSoonLabelText,
                color = PDSTagColor.LIME,
            )
        } else if (deal.expiresText.isNotEmpty()) {
            // The visible text begins with the bullet. Its content description is set to
            // expiryAnnouncement, so accessibility services are given that phrase, for example
            // "Expires in 2 days", along with the short visible "Expires 10/20".
            PDSText(
                text = " \u2022 ${deal.expiresText}",
                modifier = Modifier.semantics {
                    contentDescription = deal.expiryAnnouncement
                },
                color = TextToken.Color.NeutralMedium,
                textAlign = TextAlign.Start,
                size = TextToken.Size.Small,
                maxLines = 1,
                weight = TextToken.Weight.Regular,
            )
        }
    }
}

@Composable
private fun BonusPathDetails(
    deal: NewClippedDealCardUiModel,
    index: Int,
    onLinkClick: (deal: NewClippedDealCardUiModel, tag: ClickableLinkType, index: Int) -> Unit,
) {
    if (deal.bonusPathState == BonusPathState.COMPLETED) {
        BonusPathCompletedState()
    } else {
        if (deal.dealType == DealType.BONUS_PATH_CONTINUITY) {
            // Builds one styled string: the localized "purchased challenges" label plus a space in
            // black, then the challenge text in the theme's primary color. With the sample "2 /
            // 4", the line reads as the label followed by "2 / 4".
            val challengeText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = compose.PDSGlobal.colorGeneralBlackA100,
                    ),
                ) {
                    append(stringResource(R.string.purchased_challenges) + " ")
                }
                withStyle(
                    style = SpanStyle(
                        color = compose.PDSTheme.colorBackgroundPrimary,
                    ),
                ) {
                    append(deal.bonusPathChallengeText)
                }
            }

            PDSText(
                modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                text = challengeText,
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Small,
            )

            // Converts a percentage into a fraction for the bar. For example, challengePercentage
            // 50.0 gives 0.5, and a null percentage gives 0, an empty bar.
            val progressFraction = deal.challengePercentage?.toFloat()?.div(100f) ?: 0f
            HorizontalProgressBar(progress = progressFraction)
        } else {
            PDSText(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(id = R.string.in_progress),
                color = TextToken.Color.Primary,
                size = TextToken.Size.Small,
                weight = TextToken.Weight.SemiBold,
                textAlign = TextAlign.Center,
            )
            // A null qualificationBehaviorLinkText falls back to an empty link label. The click
            // reports BEHAVIORAL_OFFER_NAVIGATION with this card's index.
            PDSLink(
                text = deal.qualificationBehaviorLinkText ?: "",
                size = LinkToken.Size.Small,
                weight = LinkToken.Weight.SemiBold,
                color = LinkToken.Color.NeutralHigh,
            ) {
                onLinkClick(deal, ClickableLinkType.BEHAVIORAL_OFFER_NAVIGATION, index)
            }
        }
    }
}

@Composable
private fun BonusPathCompletedState() {
    Row(
        modifier = Modifier.padding(top = 10.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(R.drawable.ic_checkmark_circle_filled_green),
            contentDescription = "",
            modifier = Modifier.requiredSize(12.dp),
        )
        PDSText(
            modifier = Modifier.padding(start = 4.dp),
            text = stringResource(R.string.bonus_path_ada_completed),
            color = TextToken.Color.Positive,
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Regular,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun BottomClickableLinks(
    deal: NewClippedDealCardUiModel,
    index: Int,
    focusedItemIndex: Int,
    focusRequesters: FocusRequester,
    isExpanded: Boolean,
    onLinkClick: (NewClippedDealCardUiModel, ClickableLinkType, Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        PDSLink(
            text = stringResource(id = R.string.offer_details),
            modifier = Modifier
                .focusRequester(focusRequesters)
                .focusable(enabled = index == focusedItemIndex),
            color = LinkToken.Color.Primary,
            size = LinkToken.Size.Small,
            weight = LinkToken.Weight.Regular,
        ) {
            onLinkClick(deal, ClickableLinkType.OFFER_DETAILS_LINK, index)
        }
        // The eligible-items toggle appears only when the deal has UPCs or is a health coupon.
        // Otherwise the row holds just the offer-details link.
        if (deal.hasUPCs || deal.isHealthCoupon) {
            EligibleItemsLink(deal, index, isExpanded, onLinkClick)
        }
    }
}

@Composable
private fun Label(deal: NewClippedDealCardUiModel) {
    var labelText = ""
    var labelColor = PDSTagColor.NEUTRAL
    var alpha = 1f
    labelText = when (deal.dealTagType) {
        DealTagType.BONUS_PATH -> {
            labelColor = PDSTagColor.LIME
            stringResource(id = R.string.bonus_path_tag)
        }

        DealTagType.ITEMS_YOU_BUY -> {
            labelColor = PDSTagColor.NEUTRAL
            stringResource(id = R.string.item_you_buy_tag)
        }

        DealTagType.NONE -> {
            alpha = 0f
            ""
        }

        else -> ""
    }
    PDSTag(
        text = labelText,
        color = labelColor,
        fixed = PDSTagFixed.TOP_LEFT,
        modifier = Modifier.alpha(alpha),
    )
}

@Composable
private fun HorizontalProgressBar(progress: Float) {
    // Draws a 6dp-high pill across the full width. The track is drawn first and the filled part is
    // painted over it from the left edge.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp),
    ) {
        val barHeight = 6.dp.toPx()
        // A radius of half the height makes both ends fully rounded, for example 6px radius when
        // 6dp equals 12px.
        val cornerRadius = barHeight / 2

        // Background
        drawRoundRect(
            color = compose.PDSGlobal.colorGeneralBlue10,
            topLeft = Offset.Zero,
            size = size,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
        )

        // Progress
        val progressWidth = size.width * progress
        // The filled part's width is the full width times progress, for example 300px × 0.5 =
        // 150px. It keeps the same corner radius, so its right end is rounded too.
        drawRoundRect(
            color = compose.PDSTheme.colorForegroundPrimary,
            topLeft = Offset.Zero,
            size = size.copy(width = progressWidth),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
        )
    }
}

@Composable
private fun EligibleItemsLink(
    deal: NewClippedDealCardUiModel,
    index: Int,
    isExpanded: Boolean,
    onLinkClick: (NewClippedDealCardUiModel, ClickableLinkType, Int) -> Unit,
) {
    val contentDescription = if (isExpanded) {
        stringResource(id = R.string.eligible_items_expanded)
    } else {
        stringResource(id = R.string.eligible_items_collapsed)
    }

    // clearAndSetSemantics replaces the text's and icon's own semantics, so the row is announced
    // as one element with the expanded or collapsed description. The click label set on clickable
    // tells the user whether activating it will collapse or expand.
    Row(
        modifier = Modifier
            .clickable(
                onClickLabel = if (isExpanded) {
                    stringResource(id = R.string.collapse)
                } else {
                    stringResource(id = com.dornerel.andztp.R.string.expand)
                },
            ) {
                onLinkClick(deal, ClickableLinkType.ELIGIBLE_ITEMS, index)
            }
            .clearAndSetSemantics {
                this.contentDescription = contentDescription
            },
        horizontalArrangement = Arrangement.spacedBy(
            space = 4.dp,
            alignment = Alignment.End,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PDSText(
            text = stringResource(id = R.string.eligible_items),
            color = TextToken.Color.Primary,
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Regular,
        )
        // Animates the chevron to -180 degrees when expanded and back to 0 when collapsed, over
        // 500 ms, each time isExpanded changes. On first composition it starts at the target angle
        // without animating.
        val rotationAngle by animateFloatAsState(
            targetValue = if (isExpanded) -180f else 0f,
            animationSpec = tween(ANIMATION_DURATION_500_MILLIS),
            label = "ExpandableAnimation",
        )
        Image(
            painter = painterResource(id = R.drawable.chevron_down_outlined_16),
            contentDescription = "",
            modifier = Modifier.rotate(rotationAngle),
            colorFilter = ColorFilter.tint(PDSTheme.colorForegroundPrimary),
        )
    }
}

/**
 * Each preview renders one sample model. index equals focusedItemIndex, so both focus targets are
 * enabled, and new FocusRequesters are created for each preview. Only this continuity preview is
 * shown expanded.
 */
@Preview(device = Devices.TABLET)
@Composable
private fun NewClippedDealCardBonusPathContinuityInProgressPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardUiModelBonusPathContinuityInProgress,
        isExpanded = true,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        index = 0,
        focusedItemIndex = 0,
    )
}

@Preview(device = Devices.TABLET)
@Composable
private fun NewClippedDealCardBonusPathContinuityCompletedPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardUiModelBonusPathContinuityCompleted,
        isExpanded = false,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        index = 0,
        focusedItemIndex = 0,
    )
}

@Preview(device = Devices.TABLET)
@Composable
private fun NewClippedDealCardBonusPathBehavioralInProgressPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardUiModelBonusPathBehavioralInProgress,
        isExpanded = false,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        index = 0,
        focusedItemIndex = 0,
    )
}

@Preview(device = Devices.TABLET)
@Composable
private fun NewClippedDealCardBonusPathBehavioralCompletedPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardUiModelBonusPathBehavioralCompleted,
        isExpanded = false,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        index = 0,
        focusedItemIndex = 0,
    )
}

@Preview(device = Devices.TABLET)
@Composable
private fun NewClippedDealCardRegularPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardUiModelRegular,
        isExpanded = false,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        index = 0,
        focusedItemIndex = 0,
    )
}

/**
 * Uses a long name and a long price text to exercise single-line truncation, an empty description,
 * and the NONE tag, which reserves the tag's space but draws nothing.
 */
private val newClippedDealCardUiModelBonusPathContinuityInProgress = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.NONE,
    dealImageUrl = "https://images.example/is/image/970592650",
    dealName = "Oreo cookies Oreo cookies Oreo cookies Oreo cookies Oreo cookies ",
    description = "",
    priceText = "$1.00 off when you buy 2. Limit 1. $1.00 off when you buy 2. Limit 1.",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    expiryAnnouncement = "Expires in 2 days",
    dealType = DealType.BONUS_PATH_CONTINUITY,
    bonusPathState = BonusPathState.IN_PROGRESS,
    bonusPathChallengeText = "2 / 4",
    challengePercentage = 50.0,
)

/**
 * Although challengePercentage is set, COMPLETED makes this preview show the check row instead of
 * the progress bar.
 */
private val newClippedDealCardUiModelBonusPathContinuityCompleted = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.BONUS_PATH,
    dealImageUrl = "https://images.example/is/image/970592650",
    dealName = "Oreo cookies",
    description = "16 Oz",
    priceText = "$1.00 off when you buy 2. Limit 1.",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    expiryAnnouncement = "Expires today",
    dealType = DealType.BONUS_PATH_CONTINUITY,
    bonusPathState = BonusPathState.COMPLETED,
    bonusPathChallengeText = "2 / 4",
    challengePercentage = 50.0,
)

/**
 * An in-progress behavioral deal, so the in-progress label and a link built from
 * qualificationBehaviorLinkText are shown in place of the progress bar.
 */
private val newClippedDealCardUiModelBonusPathBehavioralInProgress = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.BONUS_PATH,
    dealImageUrl = "https://images.example/is/image/970592650",
    dealName = "Oreo cookies",
    description = "Sample description. Sample description. Sample description. Sample description.",
    priceText = "$1.00 off when you buy 2. Limit 1.",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    expiryAnnouncement = "",
    dealType = DealType.BONUS_PATH_BEHAVIOURAL,
    bonusPathState = BonusPathState.IN_PROGRESS,
    qualificationBehaviorLinkText = "Go to Grocery Rewards",
)

/**
 * Completed behavioral deal, so the link text is present but not displayed and the completed row
 * is shown instead.
 */
private val newClippedDealCardUiModelBonusPathBehavioralCompleted = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.BONUS_PATH,
    dealImageUrl = "https://images.example/is/image/970592650",
    dealName = "Oreo cookies",
    description = "16 Oz",
    priceText = "$1.00 off when you buy 2. Limit 1.",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    expiryAnnouncement = "",
    dealType = DealType.BONUS_PATH_BEHAVIOURAL,
    bonusPathState = BonusPathState.COMPLETED,
    qualificationBehaviorLinkText = "Go to Grocery Rewards",
)

/**
 * A REGULAR deal leaves the bonus fields at their defaults and skips the bonus-path section
 * entirely.
 */
private val newClippedDealCardUiModelRegular = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.ITEMS_YOU_BUY,
    dealImageUrl = "https://images.example/is/image/970592650",
    dealName = "O Organics Yogurt",
    description = "8 Oz",
    priceText = "Buy one, get one free",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    expiryAnnouncement = "",
    dealType = DealType.REGULAR,
)
