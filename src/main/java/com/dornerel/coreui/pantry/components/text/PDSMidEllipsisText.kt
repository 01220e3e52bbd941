package com.dornerel.coreui.pantry.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

/**
 * Text that, when it needs more than maxLine lines, is shortened in its middle ("Organic whole …
 * 64 oz") so its start and end stay readable. Screen readers get pdsLiteText (the full text when
 * not given).
 */
@Composable
fun PDSMidEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    maxLine: Int = 1,
    color: TextToken.Color = TextToken.Color.NeutralHigh,
    size: TextToken.Size = TextToken.Size.Medium,
    weight: TextToken.Weight = TextToken.Weight.Regular,
    pdsLiteText: String? = null
) {
    // How many characters are dropped from the middle; grows until the text fits.
    var dropped by remember(text, maxLine) { mutableIntStateOf(0) }
    // Width the last layout was measured against; a new width restarts the shortening.
    var width by remember(text, maxLine) { mutableIntStateOf(-1) }
    val shown = if (dropped == 0) text else middleCut(text, dropped)
    Text(
        text = shown,
        modifier = modifier.semantics { contentDescription = pdsLiteText ?: text },
        maxLines = maxLine,
        style = TextStyle(
            color = color.color,
            fontSize = size.fontSize,
            lineHeight = size.lineHeight,
            fontWeight = weight.fontWeight
        ),
        onTextLayout = { layout ->
            val maxWidth = layout.layoutInput.constraints.maxWidth
            if (maxWidth != width && dropped > 0) {
                dropped = 0
            } else if (layout.hasVisualOverflow && dropped < text.length - 2) {
                dropped += STEP
            }
            width = maxWidth
        }
    )
}

private fun middleCut(text: String, dropped: Int): String {
    val keep = (text.length - dropped).coerceAtLeast(2)
    val head = text.substring(0, (keep + 1) / 2).trimEnd()
    val tail = text.substring(text.length - keep / 2).trimStart()
    return "$head$ELLIPSIS$tail"
}

private const val ELLIPSIS = "\u2026"
private const val STEP = 2
