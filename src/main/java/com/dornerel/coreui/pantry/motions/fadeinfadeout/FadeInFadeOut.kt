/*
 * Animates a graphics layer's alpha toward 1 or 0 over the LONG duration whenever visible changes.
 */
package com.dornerel.coreui.pantry.motions.fadeinfadeout

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.dornerel.coreui.pantry.motions.PDSAnimationDuration

/** Fades the element in while [visible] and out otherwise. */
@Composable
fun Modifier.pdsFadeInFadeOut(visible: Boolean): Modifier {
    // Only drawing fades: at alpha 0 the element is still laid out and keeps its space.
    val alpha by animateFloatAsState(if (visible) 1f else 0f, tween(PDSAnimationDuration.LONG.millis), label = "pdsFadeInFadeOut")
    return graphicsLayer { this.alpha = alpha }
}
