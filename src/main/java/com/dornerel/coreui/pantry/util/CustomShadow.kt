/*
 * Paints a blurred, offset shadow behind content by drawing four transparent rectangles that carry
 * a colored shadow layer and a blur mask on the native canvas. Composition keeps one Paint and a
 * mask filter keyed to the pixel blur radius. Each draw pass reconfigures that paint and sizes the
 * rectangles from a padding derived from the x offset and the blur.
 */
package com.dornerel.coreui.pantry.util

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.shadowCustom(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    shapeRadius: Dp = 0.dp
) = composed {
    val paint = remember { Paint() }
    val blurRadiusPx = blurRadius.px(LocalDensity.current)
    // Recreated when the blur radius in pixels changes. This filter supplies the visible blur, not the shadow layer.
    val maskFilter = remember(blurRadiusPx) { BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL) }
    drawBehind {
        val shadowColor = color.toArgb()
        val transparent = color.copy(alpha = 0f).toArgb()
        val radiusPx = blurRadius.toPx()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparent
        // Float.MIN_VALUE is the smallest positive Float. A radius of zero would remove the shadow
        // layer, so this value keeps the layer on without adding blur of its own.
        frameworkPaint.setShadowLayer(Float.MIN_VALUE, offsetX.toPx(), offsetY.toPx(), shadowColor)
        // Padding is the larger of half the x offset and twice the blur. For example, offsetX 10px
        // with blur 4px gives max(5, 8) = 8.
        var canvasPadding = offsetX.toPx() * 0.5F
        if ((radiusPx * 2) > canvasPadding) canvasPadding = radiusPx * 2
        // With a 100x50 px area and padding 8, width becomes 108 and height becomes 58.
        val height = size.height + canvasPadding
        val width = size.width + canvasPadding
        val top = -canvasPadding
        val bottom = -canvasPadding
        val topRadius = shapeRadius.toPx()
        val bottomRadius = shapeRadius.toPx()
        val bottomShadowHeight = if (bottomRadius > 0) bottomRadius else 0F
        val topShadowHeight = if (topRadius > 0) topRadius * 3F else 0F

        drawIntoCanvas {
            it.nativeCanvas.apply {
                frameworkPaint.isAntiAlias = true
                frameworkPaint.maskFilter = maskFilter
                drawRect(
                    -height,
                    height - topShadowHeight,
                    -width / 4F,
                    height,
                    frameworkPaint
                )
                drawRect(
                    width + height,
                    height - topShadowHeight,
                    bottom * 0.5F,
                    height,
                    frameworkPaint
                )
                // This rectangle spans horizontally from top minus half the blur to width plus
                // half the blur. In the example with blur 4, that is -10 to 110.
                drawRect(
                    top - radiusPx / 2F,
                    bottom * 2F,
                    width + radiusPx / 2F,
                    top / 4F - bottomShadowHeight,
                    frameworkPaint
                )
                // This rectangle starts half a blur below the padded height and reaches a further
                // quarter of the height plus bottomShadowHeight. In the example with no shape
                // radius, that is 60 to 72.5.
                drawRect(
                    top - radiusPx / 2F,
                    height + radiusPx / 2F,
                    width + radiusPx / 2F,
                    height + height / 4F + bottomShadowHeight,
                    frameworkPaint
                )
            }
        }
    }
}

private fun Dp.px(density: Density): Float = with(density) { this@px.toPx() }
