package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * A one-line text label of the product card (snap, prep time, similar products...). Nothing is
 * drawn when [isVisible] is false or the text is empty; the modifier carries the label's layout id.
 */
@Composable
fun ProductCardLabelComponent(
    text: String,
    modifier: Modifier = Modifier,
    color: TextToken.Color = TextToken.Color.NeutralHigh,
    size: TextToken.Size = TextToken.Size.Small,
    fontWeight: TextToken.Weight = TextToken.Weight.Regular,
    textDecoration: TextDecoration? = null,
    isVisible: Boolean = true
) {
    if (!isVisible || text.isEmpty()) return
    PDSText(
        text = text,
        modifier = modifier,
        color = color,
        size = size,
        weight = fontWeight,
        maxLines = 1,
        textDecoration = textDecoration
    )
}

/** The form the size/prep-time/MTO tag row uses: emphasis colour, size and weight tokens. */
@Composable
fun ProductCardLabelComponent(
    text: String,
    layoutModifier: Modifier,
    emphasis: TextToken.Color,
    size: TextToken.Size,
    weight: TextToken.Weight,
    isToDisplay: Boolean
) = ProductCardLabelComponent(
    text = text,
    modifier = layoutModifier,
    color = emphasis,
    size = size,
    fontWeight = weight,
    isVisible = isToDisplay
)
