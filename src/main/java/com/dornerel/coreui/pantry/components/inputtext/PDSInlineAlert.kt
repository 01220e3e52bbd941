package com.dornerel.coreui.pantry.components.inputtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

/**
 * A component that displays an icon and short message in row format
 *
 * Displays text with an icon on the left, color of icon and text depends on alert type
 *
 * Example usage:
 * ```
 * PDSInlineAlert(
 *     text = "This is an error message",
 *     modifier = Modifier.fillMaxWidth(),
 *     type = InlineAlertType.Error
 * )
 * ```
 *
 * @param text The text content to display in the text message
 * @param modifier Optional [Modifier] for customizing this component
 * @param type Type of inline alert which determines the icon and color
 */
@Composable
fun PDSInlineAlert(
    text: String,
    modifier: Modifier = Modifier,
    type: InlineAlertType = InlineAlertType.Info,
) {
    // Top alignment keeps the icon level with the first line when the text wraps onto several
    // lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // contentDescription is null, so accessibility services skip the icon and the text alone
        // carries the message.
        Icon(
            painter = painterResource(type.icon),
            contentDescription = null,
            modifier = Modifier.padding(end = PDSGlobal.space100),
            tint = type.colorToken.color
        )

        // The icon tint and the text both use type.colorToken, so they always match.
        PDSText(
            text = text,
            textColor = type.colorToken,
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Regular,
        )
    }
}

@Composable
private fun PreviewPDSInlineAlert() {
    // No type is passed, so this shows the default Info variant.
    PDSInlineAlert(
        text = "Info message",
    )
}
