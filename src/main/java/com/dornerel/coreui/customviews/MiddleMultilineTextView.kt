package com.dornerel.coreui.customviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that, with ellipsize set to middle, shortens text that needs more than maxLines
 * lines in its middle ("Organic whole … 64 oz"), keeping the start and the end, which the
 * platform does only for single lines. Other ellipsize settings work as usual.
 */
class MiddleMultilineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fullText: CharSequence? = null
    private var shortening = false

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!shortening) {
            fullText = text
        }
        super.setText(text, type)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val text = fullText ?: return
        val layout = layout ?: return
        if (ellipsize != TextUtils.TruncateAt.MIDDLE || maxLines <= 1) return
        if (layout.lineCount <= maxLines && this.text.toString() == text.toString()) return
        val availableWidth = (width - compoundPaddingLeft - compoundPaddingRight).toFloat()
        if (availableWidth <= 0f) return
        val shortened = shorten(text.toString(), availableWidth * maxLines)
        if (shortened != this.text.toString()) {
            shortening = true
            setText(shortened)
            shortening = false
        }
    }

    /** The text cut in its middle so that it measures at most width (all lines together). */
    private fun shorten(text: String, width: Float): String {
        if (paint.measureText(text) <= width) return text
        var keep = text.length - 1
        while (keep > 1) {
            val head = text.substring(0, (keep + 1) / 2)
            val tail = text.substring(text.length - keep / 2)
            val candidate = "$head$ELLIPSIS$tail"
            // Whole words wrap, so leave a little room per line.
            if (paint.measureText(candidate) <= width * WRAP_FACTOR) return candidate
            keep--
        }
        return ELLIPSIS
    }

    private companion object {
        const val ELLIPSIS = "\u2026"
        const val WRAP_FACTOR = 0.9f
    }
}
