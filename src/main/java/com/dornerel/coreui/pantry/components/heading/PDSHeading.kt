package com.dornerel.coreui.pantry.components.heading

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * A heading of the design system: bold text in the token's size (headingSize is another name for
 * it) and colour, with text (or title) aligned by textAlign (or alignment), marked as a heading for screen readers, cut with an ellipsis after maxLines.
 */
@Composable
fun PDSHeading(
    text: String = "",
    modifier: Modifier = Modifier,
    size: HeadingToken.Size = HeadingToken.Size.Small,
    headingSize: HeadingToken.Size? = null,
    color: HeadingToken.Color = HeadingToken.Color.NeutralHigh,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    title: String? = null,
    alignment: TextAlign? = null
) {
    val tokenSize = headingSize ?: size
    Text(
        text = title ?: text,
        modifier = modifier.semantics { heading() },
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            color = color.color,
            fontSize = tokenSize.fontSize,
            lineHeight = tokenSize.lineHeight,
            fontWeight = FontWeight.Bold,
            textAlign = textAlign ?: alignment ?: TextAlign.Unspecified
        )
    )
}

/** A heading with spans, in the token's size. */
@Composable
fun PDSHeading(text: AnnotatedString, modifier: Modifier = Modifier, size: HeadingToken.Size = HeadingToken.Size.Small, maxLines: Int = Int.MAX_VALUE) {
    Text(text, modifier.semantics { heading() }, maxLines = maxLines, overflow = TextOverflow.Ellipsis,
        style = TextStyle(color = HeadingToken.Color.NeutralHigh.color, fontSize = size.fontSize, lineHeight = size.lineHeight, fontWeight = FontWeight.Bold))
}
