/*
 * Renders one deal as a horizontal Compose card: a tag pinned at the top, then a row with a 48dp
 * image beside a text column of price, name, description with expiry, an optional bonus-path
 * section and two bottom links. HorizontalDealCard is the only public entry. It reads everything
 * from one HorizontalDealCardUiModel and hands the same onLinkClick callback to every clickable
 * child, so the caller receives a ClickableLinkType and does the navigation. The private
 * composables keep no state; what they show depends only on the model fields at each
 * recomposition. The previews at the end build five fixed models covering the regular, continuity
 * and behavioural cases.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.ui.compose.uimodel.BonusPathState
import com.gg.uma.ui.compose.uimodel.ClickableLinkType
import com.gg.uma.ui.compose.uimodel.DealTagType
import com.gg.uma.ui.compose.uimodel.DealType
import com.gg.uma.ui.compose.uimodel.HorizontalDealCardUiModel
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagFixed
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The outer column pads only its end and bottom. The start inset comes from the inner row's 12dp
 * and the top from the tag, which is fixed to the top-left corner.
 */
@Composable
fun HorizontalDealCard(uiModel: HorizontalDealCardUiModel, onLinkClick: (ClickableLinkType) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Drawn first so the tag sits above the content. It is drawn for every deal, even when the
        // tag text comes out empty.
        Label(uiModel)

        Row(
            modifier = Modifier.padding(start = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            PDSImage(
                modifier = Modifier.height(48.dp).width(48.dp),
                imageUrl = uiModel.dealImageUrl,
                contentDescription = uiModel.dealName
            )

            // description
            Column(modifier = Modifier.weight(1f)) {
                // The enclosing column has weight(1f), so it takes the width left after the 48dp
                // image and the 8dp gap. maxLines = 1 cuts price and name to a single line.
                PDSText(
                    text = uiModel.priceText,
                    size = TextToken.Size.Medium,
                    maxLines = 1,
                    weight = TextToken.Weight.SemiBold
                )
                PDSText(
                    text = uiModel.dealName,
                    modifier = Modifier.padding(top = 2.dp),
                    size = TextToken.Size.Medium,
                    maxLines = 1,
                    weight = TextToken.Weight.SemiBold
                )
                DealDescription(uiModel)
                // The bonus section appears for any dealType other than REGULAR. The bottom links
                // below appear for every deal type.
                if (uiModel.dealType != DealType.REGULAR) {
                    BonusPathDetails(uiModel, onLinkClick)
                }
                BottomClickableLinks(onLinkClick = onLinkClick)
            }
        }
    }
}

/**
 * Shows the description followed by at most one expiry item. A non-empty expiringSoonLabelText
 * wins and hides expiresText. For example, the continuity in-progress preview sets both and shows
 * only the lime "Expires in 2 days" tag. If both are empty, only the description is shown.
 */
@Composable
private fun DealDescription(model: HorizontalDealCardUiModel) {
    Row(
        modifier = Modifier.padding(top = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PDSText(
            model.description,
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Small,
            align = TextAlign.Center,
            weight = TextToken.Weight.Regular
        )
        if (model.expiringSoonLabelText.isNotEmpty()) {
            PDSText(
                " • ",
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Small,
                align = TextAlign.Center,
                weight = TextToken.Weight.Regular
            )
            PDSTag(
                text = model.expiringSoonLabelText,
                color = PDSTagColor.LIME
            )
        } else if (model.expiresText.isNotEmpty()) {
            // Here the separator is joined into the same text. In the branch above it is a
            // separate text because the tag is its own component.
            PDSText(
                " • " + model.expiresText,
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Small,
                align = TextAlign.Center,
                weight = TextToken.Weight.Regular
            )
        }
    }
}

/**
 * COMPLETED is checked before dealType, so any completed bonus deal shows only the checkmark row.
 * Otherwise, continuity deals show the challenge count and a progress bar. Any other non-regular
 * type shows "in progress" with a behavioural link.
 */
@Composable
private fun BonusPathDetails(model: HorizontalDealCardUiModel, onLinkClick: (ClickableLinkType) -> Unit) {
    if(model.bonusPathState == BonusPathState.COMPLETED){
        BonusPathCompletedState()
    }else {
        if (model.dealType == DealType.BONUS_PATH_CONTINUITY) {
            PDSText(
                text = buildAnnotatedString {
                    // The label and the challenge text are two spans in different colours. The
                    // space appended to the label keeps them apart, as in "label 2 / 4".
                    withStyle(SpanStyle(color = PDSGlobal.colorGeneralBlackA100)) {
                        append(stringResource(R.string.purchased_challenges) + " ")
                    }
                    withStyle(SpanStyle(color = PDSTheme.colorBackgroundPrimary)) {
                        append(model.bonusPathChallengeText)
                    }
                },
                modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Small
            )
            // challengePercentage is read as a fraction of the bar width, so 0.5 fills half of it.
            // A null value becomes 0 and draws only the empty track.
            HorizontalProgressBar(model.challengePercentage?.toFloat() ?: 0f)
        } else {
            PDSText(modifier = Modifier.padding(top = 4.dp),
                text = stringResource(R.string.in_progress),
                color = TextToken.Color.Primary,
                size = TextToken.Size.Small,
                align = TextAlign.Center,
                weight = TextToken.Weight.SemiBold
            )
            // A null link text becomes an empty string. The click forwards the type stored in the
            // model, unlike the bottom links, which send fixed types.
            PDSLink(
                text = model.qualificationBehaviorLinkText ?: "",
                color = LinkToken.Color.NeutralHigh,
                size = LinkToken.Size.Small,
                weight = LinkToken.Weight.SemiBold,
                onClick = {onLinkClick(model.behavioralOfferClickableLinkType)}
            )
        }
    }
}

/**
 * Takes no input: a fixed 12dp green checkmark and a fixed string. requiredSize keeps the icon at
 * 12dp whatever the row's constraints allow.
 */
@Composable
private fun BonusPathCompletedState(){
    Row(modifier = Modifier.padding(top = 10.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            modifier= Modifier.requiredSize(12.dp),
            painter = painterResource(R.drawable.ic_checkmark_circle_filled_green),
            contentDescription = "",
        )
        PDSText(modifier = Modifier.padding(start = 4.dp),
            text= stringResource(R.string.bonus_path_ada_completed),
            color = TextToken.Color.Positive,
            size = TextToken.Size.Small,
            align = TextAlign.Center,
            weight = TextToken.Weight.Regular)
    }
}

/**
 * SpaceBetween pushes the offer-details link to the start and the eligible-items control to the
 * end of the full-width row. Both report constant ClickableLinkType values.
 */
@Composable
private fun BottomClickableLinks(onLinkClick: (ClickableLinkType) -> Unit){
    Row(modifier= Modifier.fillMaxWidth().padding(top=4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top){
        PDSLink(
            text = stringResource(R.string.offer_details),
            color = LinkToken.Color.Primary,
            size = LinkToken.Size.Small,
            weight = LinkToken.Weight.Regular,
            onClick = {onLinkClick(ClickableLinkType.OFFER_DETAILS)}
        )
        ClickableTextWithChevron(onLinkClick)
    }
}

@Composable
private fun Label(model: HorizontalDealCardUiModel) {
    // Maps the tag type to a string and a colour. Any type other than the two listed yields an
    // empty string with the neutral colour.
    val (text, color) = when (model.dealTagType) {
        DealTagType.BONUS_PATH -> stringResource(R.string.bonus_path_tag) to PDSTagColor.LIME
        DealTagType.ITEMS_YOU_BUY -> stringResource(R.string.item_you_buy_tag) to PDSTagColor.NEUTRAL
        else -> "" to PDSTagColor.NEUTRAL
    }

    PDSTag(
        text = text,
        color = color,
        fixed = PDSTagFixed.TOP_LEFT,
    )
}

//bonus path offer details
@Composable
private fun HorizontalProgressBar(progress: Float) {
    // Paints a full-width track first and then the filled part over it. The order matters:
    // reversed, the track would cover the fill. A 3dp corner radius is half the 6dp height, so
    // both bars have fully rounded ends.
    Canvas(modifier = Modifier
        .fillMaxWidth()
        .height(6.dp)) {
        // For example, a 300px-wide canvas with progress 0.5 gives a 150px fill.
        val progressWidth = size.width * progress
        drawRoundRect(
            color = PDSGlobal.colorGeneralBlue10,
            size = size,
            cornerRadius = CornerRadius(3.dp.toPx(),3.dp.toPx())
        )
        drawRoundRect(
            color = PDSTheme.colorForegroundPrimary,
            size = size.copy(width = progressWidth),
            cornerRadius = CornerRadius(3.dp.toPx(),3.dp.toPx())
        )
    }
}

/**
 * Only the text carries onClick. The chevron beside it is an image tinted to the theme's
 * foreground primary and does not receive the click.
 */
@Composable
private fun ClickableTextWithChevron(onLinkClick: (ClickableLinkType) -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        PDSText(
            text = stringResource(R.string.eligible_items),
            color = TextToken.Color.Primary,
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Regular,
            onClick = { onLinkClick(ClickableLinkType.ELIGIBLE_ITEMS) }
        )
        Image(
            painter = painterResource(R.drawable.chevron_down_outlined_16),
            contentDescription = "",
            colorFilter = ColorFilter.tint(PDSTheme.colorForegroundPrimary)
        )
    }
}

/**
 * Every preview passes a no-op callback, so tapping links in the preview does nothing.
 */
@Preview(showBackground = true, apiLevel = 33)
@Composable
private fun HorizontalDealCardBonusPathContinuityInProgressPreview() {
    HorizontalDealCard(horizontalDealCardUiModelBonusPathContinuityInProgress,{})
}

@Preview(showBackground = true, apiLevel = 33)
@Composable
private fun HorizontalDealCardBonusPathContinuityCompletedPreview() {
    HorizontalDealCard(horizontalDealCardUiModelBonusPathContinuityCompleted,{})
}

@Preview(showBackground = true, apiLevel = 33)
@Composable
private fun HorizontalDealCardBonusPathBehavioralInProgressPreview() {
    HorizontalDealCard(horizontalDealCardUiModelBonusPathBehavioralInProgress,{})
}

@Preview(showBackground = true, apiLevel = 33)
@Composable
private fun HorizontalDealCardBonusPathBehavioralCompletedPreview() {
    HorizontalDealCard(horizontalDealCardUiModelBonusPathBehavioralCompleted,{})
}

@Preview(showBackground = true, apiLevel = 33)
@Composable
private fun HorizontalDealCardRegularPreview() {
    HorizontalDealCard(horizontalDealCardUiModelRegular,{})
}

/**
 * The continuity models set bonusPathChallengeText and challengePercentage, which only the
 * continuity branch reads. Parameters left out use the model's defaults.
 */
private val horizontalDealCardUiModelBonusPathContinuityInProgress = HorizontalDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.BONUS_PATH,
    dealImageUrl = "https://images.media.example/is/image/item/970592650",
    description = "$1.00 off when you buy 2. Limit 1.",
    dealName = "Oreo cookies",
    priceText = "16 Oz",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "Expires in 2 days",
    dealType = DealType.BONUS_PATH_CONTINUITY,
    bonusPathState = BonusPathState.IN_PROGRESS,
    bonusPathChallengeText = "2 / 4",
    challengePercentage = 0.5
)


/**
 * Still carries challenge text and 0.5, but the COMPLETED branch never reads them, so only the
 * checkmark row appears.
 */
private val horizontalDealCardUiModelBonusPathContinuityCompleted = HorizontalDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.BONUS_PATH,
    dealImageUrl = "https://images.media.example/is/image/item/970592650",
    description = "$1.00 off when you buy 2. Limit 1.",
    dealName = "Oreo cookies",
    priceText = "16 Oz",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "Expires today",
    dealType = DealType.BONUS_PATH_CONTINUITY,
    bonusPathState = BonusPathState.COMPLETED,
    bonusPathChallengeText = "2 / 4",
    challengePercentage = 0.5
)

/**
 * The empty expiringSoonLabelText sends DealDescription to its expiresText branch, which renders "
 * • Expires 10/20". The link text is shown because the state is IN_PROGRESS.
 */
private val horizontalDealCardUiModelBonusPathBehavioralInProgress = HorizontalDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.BONUS_PATH,
    dealImageUrl = "https://images.media.example/is/image/item/970592650",
    description = "$1.00 off when you buy 2. Limit 1.",
    dealName = "Oreo cookies",
    priceText = "16 Oz",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    dealType = DealType.BONUS_PATH_BEHAVIOURAL,
    bonusPathState = BonusPathState.IN_PROGRESS,
    qualificationBehaviorLinkText = "Go to Grocery Rewards"
)

/**
 * Same as the behavioural model above except COMPLETED, so the link text is set but never shown.
 */
private val horizontalDealCardUiModelBonusPathBehavioralCompleted = HorizontalDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.BONUS_PATH,
    dealImageUrl = "https://images.media.example/is/image/item/970592650",
    description = "$1.00 off when you buy 2. Limit 1.",
    dealName = "Oreo cookies",
    priceText = "16 Oz",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    dealType = DealType.BONUS_PATH_BEHAVIOURAL,
    bonusPathState = BonusPathState.COMPLETED,
    qualificationBehaviorLinkText = "Go to Grocery Rewards"
)

/**
 * A REGULAR deal skips BonusPathDetails entirely, so no bonus fields are set. ITEMS_YOU_BUY maps
 * to the neutral tag.
 */
private val horizontalDealCardUiModelRegular = HorizontalDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.ITEMS_YOU_BUY,
    dealImageUrl = "https://images.media.example/is/image/item/970592650",
    description = "Buy one, get one free",
    dealName = "O Organics Yogurt",
    priceText = "8 Oz",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    dealType = DealType.REGULAR,
)
