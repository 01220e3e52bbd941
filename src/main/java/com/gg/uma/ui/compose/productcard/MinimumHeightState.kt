package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

/**
 * The tallest card measured so far in a carousel row (null before the first measurement); the
 * row's cards take it as their minimum height, and a change recomposes them.
 */
class MinimumHeightState(minHeight: Dp? = null) {
    var minHeight: Dp? by mutableStateOf(minHeight)
}
