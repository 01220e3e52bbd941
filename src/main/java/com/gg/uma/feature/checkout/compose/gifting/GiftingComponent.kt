/*
 * Renders the checkout gifting row: a gift icon beside a bordered, clickable card whose header
 * text, body and accessibility depend on GiftingUiData. GiftingComponent lays out the icon, a
 * fixed gap and the card. GiftingCardUi builds the card's semantics and styling modifiers, then
 * shows a SectionHeaderUi header and, when gifting is on, the recipient name. Two previews render
 * the same component with edit mode left at its default and with it set to true.
 */
package com.gg.uma.feature.checkout.compose.gifting

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.checkout.compose.common.SectionHeaderUi
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

/**
 * The card is placed last and uses fillMaxWidth, so it takes whatever width remains after the icon
 * and the space400 gap. Bottom padding is zero, so the space below comes from the card's own
 * trailing spacer.
 */
@Composable
fun GiftingComponent(uiData: GiftingUiData, onClickCard: () -> Unit) {
    Row(
        modifier =
            Modifier
                .padding(
                    start = PDSGlobal.space400,
                    top = PDSGlobal.space200,
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space0,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        GiftingIconUi()
        Spacer(modifier = Modifier.size(PDSGlobal.space400))
        GiftingCardUi(uiData, onClickCard)
    }
}

/**
 * isEditMode drives both the accessibility tree and whether the header offers an edit action.
 */
@Composable
fun GiftingCardUi(data: GiftingUiData, onClickCard: () -> Unit) {
    // Outside edit mode the whole card is announced with a single description
    val adaModifier =
        if (!data.isEditMode) {
            // clearAndSetSemantics also drops the semantics of the header, its icon's adaText and
            // the name, so only adaText is read. In edit mode the children keep their own
            // semantics and are grouped by the later mergeDescendants call.
            Modifier.clearAndSetSemantics { contentDescription = data.adaText }
        } else Modifier
    // clip comes before background and clickable, so the fill and the click indication both follow
    // the rounded corners. The border is given the same radius so that it lines up with the clip.
    val modifier =
        adaModifier
            .clip(shape = RoundedCornerShape(PDSGlobal.borderRadius200))
            .background(
                color = PDSTheme.colorBackgroundBaseline,
            ).border(
                border = BorderStroke(PDSGlobal.borderWidth100, colorResource(id = com.dornerel.andztp.R.color.uma_coreui_default_border_color)),
                shape = RoundedCornerShape(PDSGlobal.borderRadius200),
            ).fillMaxWidth()
            .wrapContentHeight()
            .semantics(mergeDescendants = true) { }
            .clickable(onClick = onClickCard)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
                Modifier.padding(
                    start = PDSGlobal.space400,
                    end = PDSGlobal.space400,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.size(PDSGlobal.space400))
            // Header text switches on isGiftingOn. The edit icon is offered only when not in edit
            // mode, and both flags are passed so SectionHeaderUi can render each state.
            SectionHeaderUi(
                header =
                    if (data.isGiftingOn) {
                        stringResource(R.string.gifting_gift_for)
                    } else {
                        stringResource(R.string.gifting_make_gift)
                    },
                isEditAvailable = !data.isEditMode,
                iconId = data.iconResource,
                addBottomSpace = true,
                editClick = data.iconClick,
                isEditMode = data.isEditMode,
                adaText = data.iconAdaText,
            )
            // With gifting off, the card holds only the header between its two spacers.
            if (data.isGiftingOn) {
                PDSText(
                    data.name,
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Large,
                )
            }
            Spacer(modifier = Modifier.size(PDSGlobal.space400))
        }
    }
}

/**
 * The top padding of space400 matches the card's leading spacer, so the icon's top lines up with
 * the header.
 */
@Composable
fun GiftingIconUi() {
    Icon(
        painterResource(R.drawable.ic_gifting),
        stringResource(R.string.emptyString),
        modifier =
            Modifier
                .padding(
                    top = PDSGlobal.space400,
                ).semantics { },
    )
}

/**
 * Previews the gifting-on state with isEditMode left at its default value.
 */
@Preview
@Composable
fun GiftingPreview() {
    GiftingComponent(
        uiData =
            GiftingUiData(
                adaText = "ADA text",
                isGiftingOn = true,
                name = "Joe Yo",
                iconResource = R.drawable.ic_uma_right_arrow_primary_2,
            ),
        {},
    )
}

/**
 * Uses the same data with isEditMode true, so the card keeps its children's semantics and the
 * header hides its edit action.
 */
@Preview
@Composable
fun GiftingPreviewEdit() {
    GiftingComponent(
        uiData =
            GiftingUiData(
                adaText = "ADA text",
                isGiftingOn = true,
                name = "Joe Yo",
                iconResource = R.drawable.ic_checkout_info_primary,
                isEditMode = true,
            ),
        {},
    )
}
