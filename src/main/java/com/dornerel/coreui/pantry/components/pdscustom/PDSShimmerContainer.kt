package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import compose.PDSGlobal

/**
 * Holds content that may still be loading. While loading (isLoading or showShimmer), a pulsing
 * grey placeholder covers it, or shimmerLayout is shown pulsing in its place when given; content
 * is still composed underneath so it can load. With elevation the container casts a low shadow.
 */
@Composable
fun PDSShimmerContainer(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    showShimmer: Boolean = false,
    elevation: Boolean = false,
    shimmerLayout: (@Composable () -> Unit)? = null,
    // A caller that gives only shimmerLayout shows that layout, pulsing while it loads.
    content: @Composable () -> Unit = { shimmerLayout?.invoke() }
) {
    val loading = isLoading || showShimmer
    val shape = RoundedCornerShape(PDSGlobal.borderRadius200)
    val containerModifier = if (elevation) modifier.shadow(PDSGlobal.shadowLowBottomBlur.dp, shape) else modifier
    Box(modifier = containerModifier) {
        if (loading && shimmerLayout != null) {
            Box(modifier = Modifier.alpha(pulseAlpha())) { shimmerLayout() }
        } else {
            content()
            if (loading) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .alpha(pulseAlpha())
                        .background(PDSGlobal.colorGeneralGrey20, shape)
                )
            }
        }
    }
}

@Composable
private fun pulseAlpha(): Float {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val alpha by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(tween(PULSE_MILLIS, easing = LinearEasing), RepeatMode.Reverse),
        label = "shimmerAlpha"
    )
    return alpha
}

private const val PULSE_MILLIS = 800
