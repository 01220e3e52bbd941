/*
 * Turns an HTML snippet into an AnnotatedString. The platform parser produces a Spanned, whose
 * plain text is copied with trailing whitespace trimmed. Each supported span is then mapped to a
 * SpanStyle over the same range.
 */
package com.dornerel.coreui.pantry.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.core.text.HtmlCompat

/**
 * html (e.g. "Save <b>$5</b>") as styled text: bold, italic, underline and strike-through tags
 * apply their styles, and size tags (<big>, <small>) scale fontSize. Other tags keep their text.
 */
fun asHTML(html: String, fontSize: TextUnit): AnnotatedString {
    val spanned: Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Legacy mode can leave line breaks at the end; once they are trimmed, span ends past the new
    // length have to be clamped below.
    val text = spanned.toString().trimEnd()
    return buildAnnotatedString {
        append(text)
        // Asking for Any returns every span, so unsupported kinds fall to the else branch and are
        // skipped.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span).coerceAtMost(text.length)
            val end = spanned.getSpanEnd(span).coerceAtMost(text.length)
            // Skips empty spans and spans lying wholly in the trimmed tail, since clamping makes
            // their start equal their end.
            if (start >= end) return@forEach
            // A size span multiplies fontSize; 16.sp with a change of 1.25 gives 20.sp. It is
            // ignored when fontSize is unspecified.
            val style = when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                    else -> null
                }
                is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
                is RelativeSizeSpan -> if (fontSize.isSpecified) SpanStyle(fontSize = fontSize * span.sizeChange) else null
                else -> null
            }
            style?.let { addStyle(it, start, end) }
        }
    }
}
