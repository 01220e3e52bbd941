package com.gg.uma.feature.yourorder.model

import androidx.compose.ui.geometry.Offset

/**
 * Where the "your order" tooltip overlay highlights: the centre of the highlighted view on
 * screen and the radius of the highlight circle.
 */
data class ToolTipModel(
    val position: Offset? = null,
    val radius: Float = 0f,
)
