/*
 * Lays out a section header as a Row whose weighted Column holds the bold title and an optional
 * subtitle, followed by the action slots. The title Text is always a heading. A non-null text
 * replaces what screen readers announce for it, through the private contentDescriptionOf helper.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The header of a page section (a carousel...): its title (a heading for screen readers), an
 * optional subtitle under it, and at its end an action (actionComponent, or trailingContent, e.g.
 * "View all"). text, when given, is what screen readers read instead of the title.
 */
@Composable
fun PDSSectionHeader(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    text: String? = null,
    actionComponent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null
) {
    // modifier is extended here, so a caller's modifiers apply outside this padding.
    Row(
        modifier = modifier.padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200)
    ) {
        // weight(1f) pushes the action slots to the end, so the title wraps or is cut before they
        // get squeezed.
        Column(modifier = Modifier.weight(1f)) {
            // Two lines, then an ellipsis; with text set, the visible title and the spoken text
            // can differ.
            Text(
                text = title,
                modifier = Modifier.semantics {
                    heading()
                    text?.let { contentDescriptionOf(it) }
                },
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = PDSTheme.colorForegroundNeutralHigh,
                    fontSize = HeadingToken.Size.Small.fontSize,
                    lineHeight = HeadingToken.Size.Small.lineHeight,
                    fontWeight = FontWeight.Bold
                )
            )
            // The subtitle has no maxLines, so it wraps freely.
            subtitle?.let {
                Text(
                    text = it,
                    style = TextStyle(
                        color = PDSTheme.colorForegroundNeutralMedium,
                        fontSize = TextToken.Size.Small.fontSize,
                        lineHeight = TextToken.Size.Small.lineHeight
                    )
                )
            }
        }
        // Both slots are drawn when both are given, actionComponent first.
        actionComponent?.invoke()
        trailingContent?.invoke()
    }
}

/**
 * Sets the receiver's contentDescription; on the title, this replaces the spoken title text with
 * description.
 */
private fun SemanticsPropertyReceiver.contentDescriptionOf(description: String) {
    this.contentDescription = description
}
