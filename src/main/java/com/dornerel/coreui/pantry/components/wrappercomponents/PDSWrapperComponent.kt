/*
 * Wraps a Row that spaces its children by PDSGlobal.space100 and centres them vertically. The
 * content runs in RowScope, so children can use weight or align.
 */
package com.dornerel.coreui.pantry.components.wrappercomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.PDSGlobal

/** Lays small pieces (labels, tags, dividers) side by side, centred vertically, a little apart. */
@Composable
fun PDSWrapperComponent(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The modifier is passed through unchanged, so the caller decides width and padding.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
