package com.dornerel.mcommerce.android.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.core.content.ContextCompat

/*
 * Makes a part of a text tappable: the first occurrence of the text to click (searched from a
 * start index) gets a click span in the given colour (a colour resource; null keeps the link
 * colour), underlined and/or bold as asked. The result is a SpannableStringBuilder (the receiver
 * itself when it is one, so calls can be chained). Text that does not occur leaves the text as it
 * is. The callers' versions name their options differently; each form below is one of them.
 */

/** [textToClick] after [startIndex] in [linkColor], underlined unless [underline] is false. */
@JvmName("asClickableSpanFrom")
fun CharSequence.asClickableSpan(
    textToClick: String?,
    startIndex: Int = 0,
    linkColor: Int? = null,
    underline: Boolean = true,
    onClick: (View) -> Unit
): SpannableStringBuilder = clickableSpan(textToClick, startIndex, linkColor, underline, false, onClick)

/** [clickableString] in [enabledColor], underlined. */
@JvmName("asClickableSpanColored")
fun CharSequence.asClickableSpan(
    clickableString: String?,
    enabledColor: Int,
    onClick: (View) -> Unit
): SpannableStringBuilder = clickableSpan(clickableString, 0, enabledColor, true, false, onClick)

/** [textToClick] in [ForegroundColor]; [showLearnText] shows it as a link (underlined). */
@JvmName("asClickableSpanLearn")
fun CharSequence.asClickableSpan(
    textToClick: String?,
    ForegroundColor: Int,
    showLearnText: Boolean,
    onClick: (View) -> Unit
): SpannableStringBuilder = clickableSpan(textToClick, 0, ForegroundColor, showLearnText, false, onClick)

/** [textToClick] in [color] (null: link colour), bold when [isBoldText], not underlined. */
@JvmName("asClickableSpanBold")
fun CharSequence.asClickableSpan(
    textToClick: String?,
    color: Int?,
    isBoldText: Boolean = false,
    onclickWithText: (View) -> Unit
): SpannableStringBuilder = clickableSpan(textToClick, 0, color, false, isBoldText, onclickWithText)

/** [textToClick] as an underlined link; taps reach [onClick] only while [isEnableClick]. */
@JvmName("asClickableSpanEnabled")
fun CharSequence.asClickableSpan(
    textToClick: String?,
    isEnableClick: Boolean,
    onClick: (View) -> Unit
): SpannableStringBuilder = clickableSpan(textToClick, 0, null, true, false) { if (isEnableClick) onClick(it) }

/** [textToClick] as a link, underlined when [isUnderline], in [typeface] when one is given. */
@JvmName("asClickableSpanTypeface")
fun CharSequence.asClickableSpan(
    textToClick: String?,
    typeface: Typeface?,
    isUnderline: Boolean,
    clickListener: (View) -> Unit
): SpannableStringBuilder = clickableSpan(textToClick, 0, null, isUnderline, false, clickListener).apply {
    val start = if (textToClick.isNullOrEmpty() || typeface == null) -1 else indexOf(textToClick)
    if (start >= 0) setSpan(TypefaceSpan(typeface!!), start, start + textToClick!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun CharSequence.clickableSpan(
    textToClick: String?,
    startIndex: Int,
    colorRes: Int?,
    underline: Boolean,
    bold: Boolean,
    onClick: (View) -> Unit
): SpannableStringBuilder {
    val builder = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
    if (textToClick.isNullOrEmpty()) return builder
    val start = builder.indexOf(textToClick, startIndex.coerceIn(0, builder.length))
    if (start < 0) return builder
    val end = start + textToClick.length
    val color = colorRes?.let { ContextCompat.getColor(Settings.GetSingltone().appContext, it) }
    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(widget)

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color ?: ds.linkColor
            ds.isUnderlineText = underline
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (bold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
