/*
 * Draws the first-level page title in a full-width Box with a minimum height. It can centre the
 * title vertically, colours it by whether the user is shopping in store, and marks it as a
 * heading.
 */
package com.dornerel.coreui.pantry.components.header.legacy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow

import com.dornerel.coreui.pantry.theme.legacy.h2

import compose.PDSGlobal
import compose.PDSTheme

/**
 * The first-level page header: [headerText] as the page's heading, read out as [greetingMessage] when given, centred
 * in the header's height when [isVerticallyCentred]. [isInISM] (shopping in store) draws it on the brand colour.
 */
@Composable
fun L1HeaderViewComponent(
    headerText: AnnotatedString?,
    isVerticallyCentred: Boolean = false,
    isInISM: Boolean = false,
    greetingMessage: String? = null
) {
    // defaultMinSize keeps the header at least sizeHeightMinH1100 tall, so CenterStart only moves
    // the text when it is shorter than that. With a null headerText, the empty Box still takes
    // that height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = PDSGlobal.sizeHeightMinH1100)
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200),
        contentAlignment = if (isVerticallyCentred) Alignment.CenterStart else Alignment.TopStart
    ) {
        headerText?.let {
            Text(
                text = it,
                color = if (isInISM) PDSTheme.colorForegroundPrimary else PDSTheme.colorForegroundNeutralHigh,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = h2,
                modifier = Modifier.semantics {
                    // A non-null greetingMessage replaces the visible text as what screen readers
                    // read; heading() is set either way.
                    greetingMessage?.let { message -> contentDescription = message }
                    heading()
                }
            )
        }
    }
}
