/*
 * Builds a second-level page header as one Row. The Row holds an optional back arrow, then a
 * weighted Column with the title and subtitle, then any action slots. Each pair of alternative
 * parameters is resolved with ?:, so the first of the pair wins when both are given. The actions
 * are called with the Row as receiver, so they can use RowScope modifiers.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The header of a second-level page: a back arrow, the page's title ([title] or [heading]) with
 * an optional [subTitle], and the page's actions at the end ([toolbarActionIcons] or
 * [contextualAction]). The arrow calls [onBackClick] (or [onArrowClick]); without either it is
 * not shown.
 */
@Composable
fun PDSL2Header(
    title: AnnotatedString? = null,
    modifier: Modifier = Modifier,
    heading: AnnotatedString? = null,
    subTitle: AnnotatedString? = null,
    onBackClick: (() -> Unit)? = null,
    onArrowClick: (() -> Unit)? = null,
    toolbarActionIcons: (@Composable RowScope.() -> Unit)? = null,
    contextualAction: (@Composable RowScope.() -> Unit)? = null
) {
    // With both set, onBackClick is used and onArrowClick is ignored; with neither, backAction is
    // null.
    val backAction = onBackClick ?: onArrowClick
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space100, vertical = PDSGlobal.space200),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a back action no IconButton is placed, so the title starts at the Row's own
        // padding.
        backAction?.let { action ->
            IconButton(onClick = action) {
                // stringResource gives the localised back label for screen readers.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    tint = PDSTheme.colorForegroundNeutralHigh
                )
            }
        }
        // weight(1f) gives the text column all the width the arrow and actions leave, which pushes
        // the actions to the end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = PDSGlobal.space200)
        ) {
            (title ?: heading)?.let {
                // Only the title is marked as a heading; one line with an ellipsis keeps the bar's
                // height fixed.
                Text(
                    text = it,
                    modifier = Modifier.semantics { heading() },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = PDSTheme.colorForegroundNeutralHigh,
                        fontSize = HeadingToken.Size.Small.fontSize,
                        lineHeight = HeadingToken.Size.Small.lineHeight,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            // Drawn even when there is no title, so the subtitle can stand alone.
            subTitle?.let {
                Text(
                    text = it,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = PDSTheme.colorForegroundNeutralMedium,
                        fontSize = TextToken.Size.Small.fontSize,
                        lineHeight = TextToken.Size.Small.lineHeight
                    )
                )
            }
        }
        // Both slots may be given; they are drawn in this order, toolbar icons before the
        // contextual action.
        toolbarActionIcons?.invoke(this)
        contextualAction?.invoke(this)
    }
}
