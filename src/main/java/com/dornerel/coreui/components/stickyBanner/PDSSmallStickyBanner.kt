/*
 * Lays out a column on one background colour: a tappable row holding the image, a stack of texts
 * and a close glyph, then an optional disclaimer line. Every text uses the one colour made from
 * fontColor. A blank optional string removes its element entirely, so no empty gap is left.
 */
package com.dornerel.coreui.components.stickyBanner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * A small banner pinned over the bottom of a screen: an optional image ([imageUrl]), an optional
 * [eyebrow] line, the [title] and the call to action [ctaText], a close button, and an optional
 * [disclaimerText] line below. [fontColor] and [backgroundColor] are ARGB colours. The banner and
 * the disclaimer react to taps only when [isBannerClickable] / [isDisclaimerClickable].
 */
@Composable
fun PDSSmallStickyBanner(
    title: String,
    fontColor: Int,
    backgroundColor: Int,
    disclaimerText: String?,
    ctaText: String,
    eyebrow: String?,
    imageUrl: String,
    isBannerClickable: Boolean,
    isDisclaimerClickable: Boolean,
    onCloseClick: () -> Unit,
    onBannerClick: () -> Unit,
    onDisclaimerClick: () -> Unit
) {
    // Color(Int) reads the alpha from the top byte, so a value such as 0x00FFFFFF draws fully
    // transparent text.
    val textColor = Color(fontColor)
    Column(modifier = Modifier.fillMaxWidth().background(Color(backgroundColor))) {
        // When isBannerClickable is false, clickable is disabled rather than left out, so the row
        // ignores taps. Padding comes after clickable, so the padded edges also take taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = isBannerClickable, onClick = onBannerClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A blank URL drops both the image and its spacer, so the texts start right at the
            // row's padding.
            if (imageUrl.isNotBlank()) {
                AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(40.dp))
                Spacer(modifier = Modifier.width(8.dp))
            }
            // weight(1f) gives this stack the width left over after the image and the close glyph,
            // so long texts wrap and the close glyph stays in place.
            Column(modifier = Modifier.weight(1f)) {
                // Covers both null and whitespace-only eyebrows; the check also lets eyebrow pass
                // to Text as a non-null String.
                if (!eyebrow.isNullOrBlank()) {
                    Text(text = eyebrow, color = textColor, fontSize = 12.sp)
                }
                Text(text = title, color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                if (ctaText.isNotBlank()) {
                    Text(text = ctaText, color = textColor, fontSize = 14.sp, textDecoration = TextDecoration.Underline)
                }
            }
            // The glyph has its own clickable, which takes the tap, so only onCloseClick runs. The
            // semantics give screen readers a word in place of the symbol. The padding after
            // clickable widens the tap area by 8 dp on each side.
            Text(
                text = "\u00D7",
                color = textColor,
                fontSize = 20.sp,
                modifier = Modifier
                    .clickable(onClick = onCloseClick)
                    .semantics { contentDescription = "Close" }
                    .padding(8.dp)
            )
        }
        // The disclaimer sits outside the row, so its taps follow isDisclaimerClickable alone and
        // never reach onBannerClick.
        if (!disclaimerText.isNullOrBlank()) {
            Text(
                text = disclaimerText,
                color = textColor,
                fontSize = 11.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = isDisclaimerClickable, onClick = onDisclaimerClick)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )
        }
    }
}
