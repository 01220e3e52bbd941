package com.dornerel.coreui.pantry.components.spinnerIndicator

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The design system's busy spinner, in color (colorFill is another name for it), read out by
 * screen readers as contentDescription.
 */
@Composable
fun PDSSpinnerIndicator(
    modifier: Modifier = Modifier,
    color: Color = PDSTheme.colorForegroundPrimary,
    colorFill: Color? = null,
    contentDescription: String = ""
) {
    CircularProgressIndicator(
        modifier = modifier
            .size(PDSGlobal.sizeHeight1200)
            .semantics { this.contentDescription = contentDescription },
        color = colorFill ?: color,
        strokeWidth = PDSGlobal.borderWidth300
    )
}
