package com.dornerel.coreui.pantry.components.text

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Body text of the design system: text in the token's size (style is another name for it), colour
 * (or textColor) and weight, cut with an ellipsis after maxLines (or maxlines) lines, decorated by textDecoration (or
 * strikeThrough). With onClick the text is tappable.
 */
@Composable
fun PDSText(
    text: String,
    modifier: Modifier = Modifier,
    color: TextToken.Color = TextToken.Color.NeutralHigh,
    size: TextToken.Size = TextToken.Size.Medium,
    weight: TextToken.Weight = TextToken.Weight.Regular,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    align: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    style: TextToken.Size? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onClick: (() -> Unit)? = null,
    maxlines: Int? = null,
    strikeThrough: TextDecoration? = null,
    textColor: TextToken.Color? = null
) {
    val tokenSize = style ?: size
    Text(
        text = text,
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        maxLines = maxlines ?: maxLines,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            color = (textColor ?: color).color,
            fontSize = tokenSize.fontSize,
            fontWeight = weight.fontWeight,
            lineHeight = if (lineHeight != TextUnit.Unspecified) lineHeight else tokenSize.lineHeight,
            textAlign = textAlign ?: align ?: TextAlign.Unspecified,
            textDecoration = textDecoration ?: strikeThrough
        )
    )
}

/** Body text with spans: the token's size and colour set what the spans leave open. */
@Composable
fun PDSText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: TextToken.Color = TextToken.Color.NeutralHigh,
    size: TextToken.Size = TextToken.Size.Medium,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(text, modifier, maxLines = maxLines, overflow = TextOverflow.Ellipsis,
        style = TextStyle(color = color.color, fontSize = size.fontSize, lineHeight = size.lineHeight))
}
