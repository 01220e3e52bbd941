/*
 * Lays out an AEMZoneUiModel as a Column with three parts: a tappable Row holding the image and a
 * weighted text column, an optional disclaimer line outside that Row, and an optional divider. The
 * image and each text are composed only when they are non-empty, so missing fields collapse
 * instead of leaving gaps. Both taps wrap the same zone in an OnClickRequestModel and differ only
 * in ClickType.
 */
package com.gg.uma.ui.compose.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

/**
 * A medium merchandising banner among the search results: the zone's image beside its title,
 * subtitle and call to action. A tap on the banner reports MERCH_BANNER_CLICK, a tap on its
 * disclaimer link MERCH_DISCLAIMER_CLICK, both with the zone as the model. A divider follows unless
 * the banner is the last entry.
 */
@Composable
fun MediumMerchBanner(
    data: AEMZoneUiModel,
    shouldShowDivider: Boolean = true,
    onClick: (OnClickRequestModel<*>) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onClick(OnClickRequestModel(clickType = ClickType.MERCH_BANNER_CLICK, productModel = data))
                }
                .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space300),
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
            verticalAlignment = Alignment.CenterVertically
        ) {
            (data.bannerImageUrl ?: data.bannerImage ?: data.imageUrl)?.takeIf { it.isNotEmpty() }?.let { url ->
                PDSImage(
                    modifier = Modifier.size(PDSGlobal.sizeWidth1750),
                    imageUrl = url,
                    contentDescription = data.imageAltText
                )
            }
            // weight(1f) gives the text column all the width left after the image and the spacing,
            // and long text wraps inside it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
            ) {
                // The title is capped at two lines and the subtitle at three, so a long zone text
                // cannot push the row's height without limit.
                data.title?.takeIf { it.isNotEmpty() }?.let {
                    PDSText(text = it, size = TextToken.Size.Medium, weight = TextToken.Weight.Bold, maxLines = 2)
                }
                data.subTitle?.takeIf { it.isNotEmpty() }?.let {
                    PDSText(text = it, color = TextToken.Color.NeutralMedium, size = TextToken.Size.Small, maxLines = 3)
                }
                data.ctaText?.takeIf { it.isNotEmpty() }?.let {
                    PDSText(text = it, color = TextToken.Color.Primary, size = TextToken.Size.Small, weight = TextToken.Weight.SemiBold)
                }
            }
        }
        // The disclaimer sits outside the clickable Row, so tapping it sends only
        // MERCH_DISCLAIMER_CLICK and never the banner click too. Its padding comes before
        // clickable, so only the text itself is tappable, not its margins.
        data.disclaimerUiModel?.ctaText?.takeIf { it.isNotEmpty() }?.let { disclaimer ->
            PDSText(
                text = disclaimer,
                modifier = Modifier
                    .padding(start = PDSGlobal.space400, end = PDSGlobal.space400, bottom = PDSGlobal.space200)
                    .clickable {
                        onClick(OnClickRequestModel(clickType = ClickType.MERCH_DISCLAIMER_CLICK, productModel = data))
                    },
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.XSmall,
                textDecoration = TextDecoration.Underline
            )
        }
        // shouldShowDivider defaults to true, so a caller must pass false to drop the divider
        // under the last entry.
        if (shouldShowDivider) {
            Divider(color = PDSTheme.colorOutlineNeutralLow, thickness = PDSGlobal.borderWidth80)
        }
    }
}
