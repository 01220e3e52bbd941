/*
 * Draws a list heading as a single full-width, bold, small Text in the medium neutral colour,
 * padded like the other headers and marked as a heading for screen readers.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

/** The heading above a list's rows. */
@Composable
fun PDSListHeader(title: AnnotatedString, modifier: Modifier = Modifier) {
    // No maxLines is set, so a long title wraps onto more lines rather than being cut.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200)
            .semantics { heading() },
        style = TextStyle(
            color = PDSTheme.colorForegroundNeutralMedium,
            fontSize = TextToken.Size.Small.fontSize,
            lineHeight = TextToken.Size.Small.lineHeight,
            fontWeight = FontWeight.Bold
        )
    )
}
