package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.productcard.sponsoredModifier
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/** The "Sponsored" label of a sponsored product; nothing when the label is null or empty. */
@Composable
fun SponsoredLabelComponent(sponsoredLabel: String?) {
    if (sponsoredLabel.isNullOrEmpty()) return
    PDSText(
        text = sponsoredLabel,
        modifier = sponsoredModifier,
        color = TextToken.Color.NeutralMedium,
        size = TextToken.Size.XSmall,
        maxLines = 1
    )
}
