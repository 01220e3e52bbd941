/*
 * Draws a full-width banner with rounded corners that shows a tinted icon beside a semibold text
 * string, and adds a preview of three variants. Callers can override the colors, icon, text size
 * and alignment. The outer Box gives the banner its shape, background, focus and single
 * accessibility node, and the inner Row places the icon and text side by side, centered
 * vertically.
 */
package com.gg.uma.feature.checkout.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

/**
 * The defaults reproduce the order-confirmation bag banner, so textToDisplay is the only required
 * argument. Every id must point to an existing resource, because each one is resolved while
 * composing.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BannerLayout(
    @StringRes textToDisplay: Int,
    fontSize: TextToken.Size = TextToken.Size.Medium,
    rootBackgroundColor: Color = PDSTheme.colorBackgroundPrimaryLow,//Default background
    @DrawableRes iconSource: Int = R.drawable.order_confirmation_byob_banner_bag_icon,
    @StringRes iconContentDescription: Int = R.string.byob_bag_icon_content_description,
    iconColor: Color = PDSTheme.colorBackgroundPrimary,//Default icon color
    contentAlignment: Alignment = Alignment.TopStart,
) {
    // Modifier order matters: clip comes before background so the fill takes the 10dp rounded
    // shape, and padding comes after background so the 3dp inset stays inside the colored area.
    // focusable lets focus land on the whole banner as one unit.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(rootBackgroundColor)
            .fillMaxWidth()
            .padding(3.dp)
            .focusable()
            // Children are read out as one merged node
            .semantics(mergeDescendants = true, properties = {
            }),
        contentAlignment = contentAlignment,
    ){
        // The padding arguments are start, top, end and bottom, so the content gets space400 on
        // each side and space200 above and below.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.padding(PDSGlobal.space400, PDSGlobal.space200, PDSGlobal.space400, PDSGlobal.space200)
        ) {
            Icon(
                painter = painterResource(id=iconSource),
                contentDescription = stringResource(iconContentDescription),
                tint = iconColor,
                modifier = Modifier.semantics{
                    // This marks the icon as hidden from accessibility services, even though it
                    // has a content description.
                    invisibleToUser()
                }
            )

            // The 12dp start padding is the gap between icon and text. The text color stays
            // NeutralHigh whatever rootBackgroundColor is passed.
            PDSText(
                text = stringResource(textToDisplay),
                color = TextToken.Color.NeutralHigh,
                size = fontSize,
                weight = TextToken.Weight.SemiBold,
                modifier = Modifier.padding(start = 12.dp),
            )

        }
    }

}
/**
 * PreviewLightDark renders this preview in both light and dark themes.
 */
@PreviewLightDark
@Composable
fun PreviewBannerLayout(){
    // SpaceEvenly and Start stack the banners. The last banner passes a Color.Unspecified tint,
    // which leaves the Icon's painter colors unchanged.
    Column(modifier = Modifier
        .padding(PDSGlobal.space200, PDSGlobal.space200, PDSGlobal.space200, PDSGlobal.space200)
        ,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ){
        //Order confirmation screen (ByOB)
        BannerLayout(R.string.byob_banner_title)
        // The pickup variant keeps the default bag icon and its description and changes only the
        // text size and colors.
        BannerLayout(
            textToDisplay = R.string.pickup_free_message_banner_title,
            fontSize = TextToken.Size.Small,
            rootBackgroundColor = PDSTheme.colorBackgroundAccent,
            iconColor = PDSTheme.colorForegroundNeutralHigh
        )
        //Delivery - fp free message banner
        BannerLayout(
            textToDisplay = R.string.delivery_fp_free_message_banner_title,
            fontSize = TextToken.Size.Small,
            rootBackgroundColor = PDSTheme.colorBackgroundBaseline,
            iconSource = R.drawable.fresh_pass_icon,
            iconContentDescription = R.string.delivery_fp_icon_content_description,
            iconColor = Color.Unspecified,
            contentAlignment = Alignment.Center
        )

    }
}
