/*
 * Draws a spotlight banner as one clickable row: a logo when a URL is given, then headline and
 * call-to-action lines, each left out when blank. The whole row is a single button for
 * accessibility, so a tap on the logo or either text reaches the same handler.
 */
package com.gg.uma.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import compose.PDSGlobal

/**
 * The sponsor's header of a spotlight carousel: its logo, headline and call-to-action text. A tap
 * anywhere on it gives [onClick] the [banner] (the carousel then opens the sponsor's search).
 * Nothing is drawn without a banner.
 */
@Composable
fun SpotlightHeader(
    modifier: Modifier = Modifier,
    banner: SpotlightBanner?,
    onClick: (SpotlightBanner) -> Unit,
) {
    // The early return draws nothing, so a missing banner takes no space and takes no clicks.
    val header = banner ?: return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                role = Role.Button
                // Uses the CTA alt text first, then the CTA text, then the headline. When all
                // three are null, the description is an empty text.
                contentDescription = header.ctaAltText ?: header.ctaText ?: header.headlineCopy.orEmpty()
            }
            .clickable { onClick(header) },
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null or empty logo URL leaves out the image and its spacing, so the texts start at the
        // row's edge.
        if (!header.logoImage.isNullOrEmpty()) {
            PDSImage(
                modifier = Modifier.size(PDSGlobal.sizeHeight1200),
                url = header.logoImage,
                contentDescription = header.logoAltText,
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100)) {
            // A blank headline is skipped, and a long one is cut at two lines.
            header.headlineCopy?.takeIf { it.isNotBlank() }?.let {
                PDSText(text = it, size = TextToken.Size.Medium, weight = TextToken.Weight.Bold, maxLines = 2)
            }
            // Unlike the headline, the CTA line has no line limit.
            header.ctaText?.takeIf { it.isNotBlank() }?.let {
                PDSText(text = it, color = TextToken.Color.Primary, size = TextToken.Size.Small, weight = TextToken.Weight.SemiBold)
            }
        }
    }
}
