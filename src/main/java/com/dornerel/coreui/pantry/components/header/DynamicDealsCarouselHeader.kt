package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.dornerel.coreui.pantry.theme.legacy.body12
import com.dornerel.coreui.pantry.theme.legacy.body14Link
import com.dornerel.coreui.pantry.theme.legacy.h2
import com.dornerel.coreui.pantry.theme.legacy.setNeedToScale
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Header of the personalised ("for you") deals carousel: the title with the number of deals
 * available under it, and an optional call-to-action at the end.
 *
 * The title and the count are read as one text, [contentDescription] (e.g. "For you, clip your
 * deals, 12 available deals"); the call-to-action is read as [ctaContentDescription]. Without
 * [ctaText] no call-to-action is drawn, and an empty [subTitle] draws no count line.
 */
@Composable
fun DynamicDealsCarouselHeader(
    title: AnnotatedString,
    subTitle: AnnotatedString? = null,
    ctaText: String? = null,
    ctaAction: () -> Unit = {},
    contentDescription: String? = null,
    ctaContentDescription: String? = null,
    ctaType: String? = null
) {
    setNeedToScale(true)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = PDSGlobal.space300, horizontal = PDSGlobal.space400),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200)
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .semantics(mergeDescendants = true) {
                    contentDescription?.let { this.contentDescription = it }
                    heading()
                }
        ) {
            Text(
                text = title,
                color = PDSTheme.colorForegroundNeutralHigh,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = h2
            )
            subTitle?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    color = PDSTheme.colorForegroundNeutralMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = body12
                )
            }
        }
        ctaText?.let {
            Text(
                text = it,
                color = PDSTheme.colorForegroundPrimary,
                style = body14Link,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        this.contentDescription = ctaContentDescription.orEmpty()
                    }
                    .clickable(onClickLabel = ctaType, onClick = ctaAction)
            )
        }
    }
}
