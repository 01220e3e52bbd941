/*
 * Draws the checkout slot section: a round order-type badge next to a bordered card showing a
 * header, street address, order date and time, an optional CDP instructions row, and an optional
 * error line under the whole section. A single SlotSectionInfoUiData drives everything:
 * SlotSectionInfoComponent passes its fields to BannerInfoIconUi and SlotAddress and routes the
 * two callbacks to the card and to the CDP row. For accessibility, each group merges its
 * descendants and sets one contentDescription from the data, while the texts inside clear their
 * own semantics so a screen reader announces each group once.
 */
package com.gg.uma.feature.checkout.compose.slotsection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.gg.uma.feature.checkout.compose.CheckoutComposeConstants
import com.gg.uma.feature.checkout.compose.common.EditArrowUi
import com.gg.uma.feature.checkout.compose.common.SectionHeaderUi
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Top-level section: a row holding the badge and the card, followed by the error row only when
 * slotContainerErrorMsg is neither null nor empty.
 */
@Composable
fun SlotSectionInfoComponent(
    uiData: SlotSectionInfoUiData,
    onClickCard: () -> Unit,
    cdpInstructionsClick: () -> Unit
) {
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The bottom padding is zero, so the gap above the error row comes only from that row's
        // own top padding of space200.
        Row(modifier = Modifier.padding(start = PDSGlobal.space400, top = PDSGlobal.space200, end = PDSGlobal.space400, bottom = PDSGlobal.space0),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The badge keeps its fixed size, and the card after the space400 spacer fills the
            // remaining width because SlotAddress uses fillMaxWidth.
            BannerInfoIconUi(uiData.orderTypeIcon, uiData.orderTypeIconUrl, uiData.imageDescription, uiData.isMPBasket, uiData.isWineOrder)
            Spacer(modifier = Modifier.size(PDSGlobal.space400))
            SlotAddress(uiData, onClickCard, cdpInstructionsClick)
        }
        //Address Error
        if (!uiData.slotContainerErrorMsg.isNullOrEmpty()) {
            // mergeDescendants plus the error text as contentDescription makes the row one
            // accessibility node, and the text inside clears its own semantics so the message is
            // not announced twice.
            Row(modifier = Modifier
                .semantics(mergeDescendants = true) {
                    this.contentDescription = (uiData.slotContainerErrorMsg)
                }
                .padding(start = PDSGlobal.space400, top = PDSGlobal.space200, end = PDSGlobal.space400),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // Indents the error text by space1000, plus the text's own space300 start padding,
                // so it starts further right than the section's left edge rather than under the
                // badge's left side.
                Spacer(modifier = Modifier.padding(start = PDSGlobal.space1000))
                PDSText(
                    text = uiData.slotContainerErrorMsg,
                    modifier = Modifier
                        .padding(start = PDSGlobal.space300)
                        .clearAndSetSemantics {},
                    color = TextToken.Color.Primary,
                    style = TextToken.Size.Small,
                    weight = TextToken.Weight.Regular,
                )
            }
        }
    }
}

@Composable
fun BannerInfoIconUi(
    orderTypeIcon: Int?,
    orderTypeIconUrl: String,
    imageDescription: String?,
    isMPBasket: Boolean,
    isWineOrder: Boolean,
    ) {
    // The branches are checked in order, so an MP basket wins over a wine order: both flags true
    // gives space50, wine only gives space0, and neither gives space100.
    val imagePadding = when {
        isMPBasket -> PDSGlobal.space50
        isWineOrder -> PDSGlobal.space0
        else -> PDSGlobal.space100
    }

    // Modifier order matters here: the outer padding is applied first, then the fixed size. Clip
    // and background follow, so the background is rounded, and the border is drawn last on top.
    // The corner radius equals the size, so the shape renders as a circle.
    Column(modifier = Modifier
        .padding(start = PDSGlobal.space50, top = PDSGlobal.space500)
        .size(PDSGlobal.sizeHeight400)
        .clip(RoundedCornerShape(PDSGlobal.sizeHeight400))
        .background(PDSTheme.colorBackgroundBaseline)
        .border(
            width = PDSGlobal.borderWidth100,
            color = PDSGlobal.colorGeneralGrey30,
            shape = RoundedCornerShape(PDSGlobal.sizeHeight400)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The else branch parses as orderTypeIcon ?: fallback, so a non-empty URL wins, then the
        // resource id, then category_image_not_found. For example, URL "" and icon null shows the
        // fallback drawable.
        PDSImageContainer(
            image = if (orderTypeIconUrl.isNotEmpty()) orderTypeIconUrl else orderTypeIcon ?: R.drawable.category_image_not_found,
            modifier = Modifier.size(PDSGlobal.sizeHeight400).padding(imagePadding),
            contentDescription = imageDescription ?: stringResource(id = R.string.emptyString),
            imageFit = PDSImageFit.CONTAIN,
            placeholder = R.drawable.category_image_not_found,
        )
    }
}

/**
 * The bordered card. Its stroke colour is a resource id from uiData, so an error state can change
 * the border without changing this layout.
 */
@Composable
@Suppress("LongMethod")
fun SlotAddress(uiData: SlotSectionInfoUiData,
                        onClickCard: () -> Unit,
                        cdpInstructionsClick: () -> Unit) {
    // clip comes before background and clickable, so the background and the click indication stay
    // inside the rounded corners. With isMTOOrder the card ignores taps and onClickCard never
    // fires.
    Box(modifier = Modifier
        .clip(RoundedCornerShape(PDSGlobal.borderRadius200))
        .background(PDSTheme.colorBackgroundBaseline)
        .border(
            BorderStroke(PDSGlobal.borderWidth100, colorResource(id = uiData.slotContainerStrokeColor)),
            RoundedCornerShape(PDSGlobal.borderRadius200)
        )
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable(enabled = !uiData.isMTOOrder, onClick = onClickCard),
        contentAlignment = Alignment.TopStart) {
        // Merges the card's contents under slotAddressContentDesc. The CDP row is clickable and
        // merges its own descendants, so it stays a separate focusable node.
        Column(modifier = Modifier
            .semantics(mergeDescendants = true) { this.contentDescription = (uiData.slotAddressContentDesc) }
            .padding(PDSGlobal.sizeHeight200),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
             //section header
            SectionHeaderUi(
                header = uiData.slotAddressCardHeader,
                isEditAvailable = uiData.isSlotTimeRightArrowNewVisible,
                iconId = if (uiData.isSlotTimeRightArrowNewVisible) R.drawable.ic_uma_right_arrow_primary_2 else null,
                modifier = Modifier.clearAndSetSemantics {},
                true,
                weight = if (uiData.isCheckoutSectionHeaderEnabled) TextToken.Weight.SemiBold else TextToken.Weight.Regular)

            //Street address
            Row(modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // weight(1f) lets the address column take whatever width is left, so the optional
                // arrow keeps its natural size at the row's end.
                Column(modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    //Street address
                    uiData.streetAddress?.let {
                        // A null streetAddress skips the text entirely. The address is cut to one
                        // line and turns the Primary colour when isStreetAddressError is set.
                        PDSText(
                            text = it,
                            modifier = Modifier.clearAndSetSemantics {},
                            color = if (uiData.isStreetAddressError) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                            style = TextToken.Size.Large,
                            maxLines = 1,
                            weight = TextToken.Weight.Regular,
                        )
                    }
                }
                // This arrow depends only on isSlotAddressRightArrowVisible. Tapping anywhere on
                // the card still goes to onClickCard, whether or not the arrow shows.
                if (uiData.isSlotAddressRightArrowVisible) {
                    EditArrowUi(isRightArrowVisible = true,
                        resource = R.drawable.ic_uma_right_arrow_primary_2)
                }
            }
            // The vertical padding of sizeHeight200 puts equal space above and below the
            // one-pixel-style divider line.
            Divider(
                thickness = PDSGlobal.borderWidth100,
                color = PDSGlobal.colorGeneralGrey30,
                modifier = Modifier.padding(vertical = PDSGlobal.sizeHeight200)
            )
            Row(modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Column(modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    //order date time
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The flash icon and its six-dp gap are added together, so without an icon
                        // the date text starts flush left.
                        if (uiData.flashIcon != null) {
                            PDSImageContainer(
                                modifier = Modifier.size(PDSGlobal.sizeHeight200),
                                image = uiData.flashIcon,
                                contentDescription = stringResource(id = R.string.emptyString),
                            )
                            Spacer(modifier = Modifier.width(CheckoutComposeConstants.sixDp))
                        }
                        // Uses the same colour rule as the street address, keyed on
                        // isOrderDateAndTimeError.
                        PDSText(
                            text = uiData.orderDateAndTime,
                            modifier = Modifier.clearAndSetSemantics {},
                            color = if (uiData.isOrderDateAndTimeError) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                            style = TextToken.Size.Large,
                            weight = TextToken.Weight.Regular)
                    }
                }
                //right arrow
                if(uiData.isBannerOrder) {
                    // The date row's arrow is keyed on isBannerOrder, not on the header's
                    // isSlotTimeRightArrowNewVisible, so the two arrows can show independently.
                    EditArrowUi(isRightArrowVisible = true,
                        resource = R.drawable.ic_uma_right_arrow_primary_2)
                }
            }
            //CDP instructions
            if (uiData.isCdpSectionEnabled) {
                // This second divider exists only with the CDP section, so a card without CDP ends
                // right after the date row.
                Divider(
                    thickness = PDSGlobal.borderWidth100,
                    color = PDSGlobal.colorGeneralGrey30,
                    modifier = Modifier.padding(vertical = PDSGlobal.sizeHeight200)
                )
                // The row's own clickable sits inside the card's clickable and takes the tap
                // first, so tapping here calls cdpInstructionsClick rather than onClickCard. Its
                // spoken description is cdpDescription, not cdpText.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min).clickable(onClick = cdpInstructionsClick).semantics(mergeDescendants = true) {
                        this.contentDescription = (uiData.cdpDescription)
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title uses NeutralMedium and the description NeutralLow, which gives
                        // the two lines different emphasis at the same size.
                        PDSText(
                            text = uiData.cdpText,
                            modifier = Modifier.clearAndSetSemantics {},
                            color = TextToken.Color.NeutralMedium,
                            style = TextToken.Size.Large,
                            weight = TextToken.Weight.Regular,
                        )
                        // An empty cdpDescription leaves only the title line in the column.
                        if (uiData.cdpDescription.isNotEmpty()) {
                            PDSText(
                                text = uiData.cdpDescription,
                                modifier = Modifier.clearAndSetSemantics {},
                                color = TextToken.Color.NeutralLow,
                                style = TextToken.Size.Large,
                                weight = TextToken.Weight.Regular,
                            )
                        }
                    }
                    // fillMaxHeight works because the parent row uses IntrinsicSize.Min height, so
                    // the box matches the text column and centres the arrow beside one or two
                    // lines.
                    Box(
                        modifier = Modifier.fillMaxHeight(),
                        contentAlignment = Alignment.Center,
                    ) {
                        EditArrowUi(isRightArrowVisible = true, resource = R.drawable.ic_uma_right_arrow_primary_2)
                    }
                }
            }
        }
    }
}

/**
 * Renders the section in both light and dark themes. The data arguments are positional, so their
 * order must follow the constructor's parameter order, and both callbacks are no-ops.
 */
@PreviewLightDark
@Composable
fun SlotSectionInfoPreview() {
   SlotSectionInfoComponent(
       SlotSectionInfoUiData(
           R.drawable.logo_small,
           "",
           false,
           false,
           "",
           com.dornerel.andztp.R.color.uma_coreui_default_border_color,
           "Address content description",
           "Address card Header",
           true,
           "Street Address",
           false,
           "Edit Arrow CTA Text",
           "1PM to 3 PM",
           true,
           false,
           true,
           "CDP Text",
           "CDP Description",
           "Slot Expired",
           R.drawable.ic_flash_v2,
           true,
           true,
           false,
       ), {}, {})
}
