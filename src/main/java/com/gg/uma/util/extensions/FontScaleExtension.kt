package com.gg.uma.util.extensions

import android.content.Context

/**
 * Text sizes and line limits at the device's font scale, worked out once when the activity starts
 * (MainActivity) for the screens that size texts by hand. Sizes are in pixels; the scale is capped
 * at [MAX_FONT_SCALE] like the product cards' texts ([applyTextViewFontScaleFrom10Sp] & co.).
 */
private const val MAX_FONT_SCALE = 1.3f

/** Above this font scale, texts get one more line before they are cut. */
private const val LARGE_FONT_SCALE = 1.15f

var fontScaleFor10sp: Float = 0f
    private set
var fontScaleFor12sp: Float = 0f
    private set
var fontScaleFor14sp: Float = 0f
    private set
var fontScaleFor16sp: Float = 0f
    private set
var maxLines2ForFontScale: Int = 2
    private set
var maxLines3ForFontScale: Int = 3
    private set

private fun Context.scaledPx(baseSp: Float): Float {
    val scale = resources.configuration.fontScale.coerceAtMost(MAX_FONT_SCALE)
    return baseSp * scale * resources.displayMetrics.density
}

private fun Context.extraLine(): Int = if (resources.configuration.fontScale > LARGE_FONT_SCALE) 1 else 0

fun Context.loadFontScaleFor10sp() { fontScaleFor10sp = scaledPx(10f) }

fun Context.loadFontScaleFor12sp() { fontScaleFor12sp = scaledPx(12f) }

fun Context.loadFontScaleFor14sp() { fontScaleFor14sp = scaledPx(14f) }

fun Context.loadFontScaleFor16sp() { fontScaleFor16sp = scaledPx(16f) }

fun Context.loadMaxLines2ForFontScale() { maxLines2ForFontScale = 2 + extraLine() }

fun Context.loadMaxLines3ForFontScale() { maxLines3ForFontScale = 3 + extraLine() }
