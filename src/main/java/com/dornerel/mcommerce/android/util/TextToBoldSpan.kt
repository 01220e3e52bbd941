package com.dornerel.mcommerce.android.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * This text with its first [textToStyle] drawn in the font [focusFont] (e.g. the FreshPass
 * button's "FREE"); the text is returned plain when [textToStyle] is not in it.
 */
fun String.textToBoldSpan(textToStyle: String, @FontRes focusFont: Int): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    val start = indexOf(textToStyle)
    if (start >= 0) {
        val typeface = ResourcesCompat.getFont(Settings.GetSingltone().appContext, focusFont)
        spannable.setSpan(CustomTypefaceSpan(typeface), start, start + textToStyle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
