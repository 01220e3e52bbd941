package com.dornerel.coreui.pantry.motions.enterandexit

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.dornerel.coreui.pantry.motions.PDSAnimationDuration
import com.dornerel.coreui.pantry.motions.PDSMotionDirection

/** Moves the element by [away] of its size in [direction] (1 = fully out of place, 0 = in place). */
private fun Modifier.shifted(direction: PDSMotionDirection, away: () -> Float): Modifier =
    graphicsLayer {
        translationX = size.width * direction.x * away()
        translationY = size.height * direction.y * away()
    }

@Composable
private fun Modifier.slide(from: Float, to: Float, duration: PDSAnimationDuration, direction: PDSMotionDirection): Modifier {
    val away = remember { Animatable(from) }
    LaunchedEffect(Unit) { away.animateTo(to, tween(duration.millis)) }
    return shifted(direction) { away.value }
}

/** Slides the element into place from out of place in [direction]. */
@Composable
fun Modifier.enterTransition(duration: PDSAnimationDuration, direction: PDSMotionDirection): Modifier =
    slide(1f, 0f, duration, direction)

/** Slides the element out of place in [direction]. */
@Composable
fun Modifier.exitTransition(duration: PDSAnimationDuration, direction: PDSMotionDirection): Modifier =
    slide(0f, 1f, duration, direction)

/** Keeps the element where enterTransition starts, out of place in [direction]. */
fun Modifier.initialEnterOffset(direction: PDSMotionDirection): Modifier = shifted(direction) { 1f }
