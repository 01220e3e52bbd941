package com.dornerel.core.component.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * [fullText] with its first occurrence of [clickablePart] shown underlined in [color] and calling
 * [onClick] when tapped. The text view showing it needs a LinkMovementMethod. When [clickablePart]
 * does not occur, the text is returned without a link.
 */
fun clickableSpanText(
    fullText: String,
    clickablePart: String,
    @ColorInt color: Int,
    onClick: () -> Unit,
): SpannableString {
    val spannable = SpannableString(fullText)
    val start = if (clickablePart.isEmpty()) -1 else fullText.indexOf(clickablePart)
    if (start >= 0) {
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color
                    ds.isUnderlineText = true
                }
            },
            start,
            start + clickablePart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    return spannable
}
