package com.gg.uma.util.extensions

import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import kotlin.math.roundToInt

/**
 * Text sizes of the product cards. A base size in sp follows the device's font scale, but only up
 * to [MAX_FONT_SCALE] so that a card's fixed layout still holds its texts at the largest settings.
 */
private const val MAX_FONT_SCALE = 1.3f

/** Height of a card button whose label wraps to two lines, in dp. */
private const val TWO_LINE_BUTTON_HEIGHT_DP = 56

/** [baseSp] at the capped font scale, in pixels. */
private fun scaledTextSizePx(baseSp: Float): Float {
    val metrics = Resources.getSystem().displayMetrics
    val scale = Resources.getSystem().configuration.fontScale.coerceAtMost(MAX_FONT_SCALE)
    return baseSp * scale * metrics.density
}

private fun TextView.applyScaledTextSize(baseSp: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSizePx(baseSp))
}

fun TextView.applyTextViewFontScaleFrom10Sp() = applyScaledTextSize(10f)

fun TextView.applyTextViewFontScaleFrom12Sp() = applyScaledTextSize(12f)

fun TextView.applyTextViewFontScaleFrom14Sp() = applyScaledTextSize(14f)

fun TextView.applyTextViewFontScaleFrom16Sp() = applyScaledTextSize(16f)

/** 12sp at the capped font scale, in pixels. */
fun getTextViewFontScaleDimensionFrom12Sp(): Float = scaledTextSizePx(12f)

/** 16sp at the capped font scale, in pixels. */
fun getTextViewFontScaleDimensionFrom16Sp(): Float = scaledTextSizePx(16f)

/** Shows at most three lines, ending a longer text with an ellipsis. */
fun TextView.applyTextViewMaxLines3() {
    maxLines = 3
    ellipsize = TextUtils.TruncateAt.END
}

/** Gives a button whose label wraps to two lines the taller two-line height. */
fun TextView.updateButtonHeight() {
    val height = (TWO_LINE_BUTTON_HEIGHT_DP * resources.displayMetrics.density).roundToInt()
    updateLayoutParams { this.height = height }
}
