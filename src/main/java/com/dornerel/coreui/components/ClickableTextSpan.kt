/*
 * Builds one annotated string from two styled runs and hands it to CustomClickableText, which
 * reports the character offset of each tap; that offset alone decides whether onClick runs.
 */
package com.dornerel.coreui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * Shows [text] followed by [clickableText] styled as a link; only a tap on the link runs [onClick].
 */
@Composable
fun ClickableTextSpan(
    text: String,
    clickableText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val annotatedString = buildAnnotatedString {
        // This first run holds exactly text, so its length is where the link run begins.
        withStyle(
            SpanStyle(
                color = TextToken.Color.NeutralHigh.color,
                fontSize = TextToken.Size.Medium.fontSize,
                fontWeight = TextToken.Weight.Regular.fontWeight
            )
        ) { append(text) }
        withStyle(
            SpanStyle(
                color = LinkToken.Color.Primary.color,
                fontSize = LinkToken.Size.Medium.fontSize,
                fontWeight = LinkToken.Weight.SemiBold.fontWeight,
                textDecoration = TextDecoration.Underline
            )
        ) { append(clickableText) }
    }
    // Offsets from text.length on fall in clickableText. For example, with text "Read our " (9
    // characters) and link "terms", a tap at offset 9 runs onClick and a tap at offset 8 does not.
    CustomClickableText(
        text = annotatedString,
        modifier = modifier,
        onClick = { offset -> if (offset >= text.length) onClick() }
    )
}
