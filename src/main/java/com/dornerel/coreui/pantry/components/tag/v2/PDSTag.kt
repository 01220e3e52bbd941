package com.dornerel.coreui.pantry.components.tag.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * A small label ("New", "Sponsored") on the tag colour's background; textToken, when given,
 * chooses the text colour instead of the tag colour's own; fixed squares the corner it sits in.
 */
@Composable
fun PDSTag(
    text: String,
    modifier: Modifier = Modifier,
    color: PDSTagColor = PDSTagColor.NEUTRAL,
    size: PDSTagSize = PDSTagSize.SMALL,
    textToken: TextToken.Color? = null,
    fixed: PDSTagFixed? = null
) {
    Text(
        text = text,
        modifier = modifier
            .background(color.background, fixed?.shape ?: RoundedCornerShape(PDSGlobal.borderRadius100))
            .padding(horizontal = size.horizontalPadding, vertical = size.verticalPadding),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            color = textToken?.color ?: color.foreground,
            fontSize = size.fontSize,
            fontWeight = FontWeight.SemiBold
        )
    )
}
