/*
 * Renders the checkout contact-info row: a user icon beside a rounded, bordered, clickable card
 * that shows name, optional email, phone and an optional SMS alert line. ContactInfoComponent
 * places the icon and the card, and the card reads every value from ContactInfoUiData.
 * isSectionHeaderEnabled switches between two layouts: a section header with its own arrow above
 * the fields, or a vertically centred arrow to the right of them. A tap anywhere on the card calls
 * onClickCard, and screen readers hear the whole card as the single string uiData.adaText.
 */
package com.gg.uma.feature.checkout.compose.contactinfo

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.checkout.compose.common.EditArrowUi
import com.gg.uma.feature.checkout.compose.common.SectionHeaderUi
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal.borderRadius200
import compose.PDSGlobal.borderWidth100
import compose.PDSGlobal.space0
import compose.PDSGlobal.space100
import compose.PDSGlobal.space200
import compose.PDSGlobal.space400
import compose.PDSGlobal.space50
import compose.PDSGlobal.space500
import compose.PDSTheme

/**
 * Square size for the SMS alert image, so it stays small next to the Small-size alert text.
 */
val SMS_CONTACT_INFO_ICON_SIZE: Dp = 14.dp

/**
 * Outer row with no bottom padding, so the gap below comes from the card's own trailing spacer.
 */
@Composable
fun ContactInfoComponent(
    uiData: ContactInfoUiData,
    isSectionHeaderEnabled: Boolean = false,
    onClickCard: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(
            start = space400,
            top = space200,
            end = space400,
            bottom = space0
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ContactInfoIconUi()
        // Fixed gap between icon and card; the card then fills the rest of the row width with
        // fillMaxWidth.
        Spacer(modifier = Modifier.size(space400))
        ContactInfoCardUi(uiData, isSectionHeaderEnabled, onClickCard)
    }
}

/**
 * Builds the card. Each text's colour comes from its own error flag: Primary when the flag is
 * true, NeutralHigh otherwise.
 */
@Composable
fun ContactInfoCardUi(
    uiData: ContactInfoUiData,
    isSectionHeaderEnabled: Boolean = false,
    onClickCard: () -> Unit,
) {
    // clip comes before background and clickable, so the fill and the touch ripple follow the
    // rounded corners, and the border uses the same shape.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(borderRadius200))
            .background(PDSTheme.colorBackgroundBaseline)
            .border(
                border = BorderStroke(
                    width = borderWidth100,
                    color = colorResource(id = com.dornerel.andztp.R.color.uma_coreui_default_border_color)
                ),
                shape = RoundedCornerShape(borderRadius200)
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                onClickCard()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Semantics are merged and then replaced, so accessibility reads only adaText. Name,
        // email, phone and SMS text are not announced unless adaText includes them.
        Column(
            modifier = Modifier
                .padding(
                    start = space400,
                    end = space400
                )
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics {
                    contentDescription = uiData.adaText
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In header mode the top spacer sits above the header, and the one at 129 is skipped,
            // so the top gap appears once in either layout.
            if (isSectionHeaderEnabled) {
                Spacer(modifier = Modifier.size(space400))
                SectionHeaderUi(
                    header = stringResource(R.string.contact_info),
                    isEditAvailable = true,
                    iconId = R.drawable.ic_uma_right_arrow_primary_2
                )
            }
            // Min intrinsic height gives the row the height of the text column, so the arrow box's
            // fillMaxHeight matches it and Center lines the arrow up with the middle of the text.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text column all the width left after the optional arrow.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (!isSectionHeaderEnabled) {
                        Spacer(modifier = Modifier.size(space400))
                    }

                    PDSText(
                        text = uiData.nameText,
                        color = if (uiData.nameHasError) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                        size = TextToken.Size.Large
                    )

                    // Email is drawn only when emailIsVisible is true, while name and phone are
                    // always drawn, even if their text is empty.
                    if (uiData.emailIsVisible) {
                        PDSText(
                            text = uiData.emailText,
                            color = if (uiData.emailHasError) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                            size = TextToken.Size.Large
                        )
                    }

                    PDSText(
                        modifier = Modifier.padding(top = space100),
                        text = uiData.phoneText,
                        color = if (uiData.phoneHasError) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                        size = TextToken.Size.Large
                    )

                    // Adds nothing unless SmsAlertUi's two conditions both hold.
                    SmsAlertUi(uiData)

                    Spacer(modifier = Modifier.size(space400))
                }

                // The side arrow appears only without the header, since the header already carries
                // the same arrow icon.
                if (!isSectionHeaderEnabled) {
                    Box(
                        modifier = Modifier.fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        EditArrowUi(
                            isRightArrowVisible = true,
                            resource = R.drawable.ic_uma_right_arrow_primary_2
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the icon-and-text alert line only when smsAlertIsVisible is true and smsAlertDrawable is
 * non-null. If either fails, nothing is added and no top padding is taken.
 */
@Composable
fun SmsAlertUi(uiData: ContactInfoUiData) {

    if (uiData.smsAlertIsVisible) {
        uiData.smsAlertDrawable?.let {
            Row(
                modifier = Modifier.padding(top = space100),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image's description comes from a string resource, but the card's cleared
                // semantics hide it in any case.
                PDSImageContainer(
                    modifier = Modifier.size(SMS_CONTACT_INFO_ICON_SIZE),
                    image = it,
                    contentDescription = stringResource(R.string.emptyString),
                )
                Spacer(modifier = Modifier.size(space100))

                PDSText(
                    text = uiData.smsAlertText,
                    color = TextToken.Color.NeutralLow,
                    size = TextToken.Size.Small
                )
            }
        }
    }
}

@Composable
fun ContactInfoIconUi() {
    // Top padding of space500 pushes the icon down from the row top, because the card begins at
    // the same top edge.
    Icon(
        painter = painterResource(id = R.drawable.ic_user_uma),
        contentDescription = stringResource(id = R.string.emptyString),
        modifier = Modifier.padding(
            start = space50, top = space500, end = space50
        )
    )
}

/**
 * Sample data for the component with a no-op click handler. nameHasError is true, so the name is
 * drawn in Primary, and because smsAlertDrawable is null the SMS line is absent even though
 * smsAlertIsVisible is true.
 */
@Composable
fun ContactInfoPreview() {
    ContactInfoComponent(
        ContactInfoUiData(
            title = "Contact Info",
            nameText = "Enter name",
            nameHasError = true,
            emailText = "user@mail.example",
            emailHasError = false,
            emailIsVisible = true,
            phoneText = "(555) 555-0100",
            phoneHasError = false,
            smsAlertText = "SMS Alert",
            smsAlertIsVisible = true,
            smsAlertDrawable = null,
        )
    ) {

    }
}
