/*
 * Converts an Android Spanned into a Compose AnnotatedString. The plain text is copied first, then
 * each span of a known kind (style, foreground colour or underline) becomes a SpanStyle over the
 * same start and end offsets.
 */
package com.dornerel.mcommerce.android.ui.compose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** The text for Compose, keeping its bold, italic, colour and underline spans. */
fun Spanned.toAnnotatedString(): AnnotatedString = AnnotatedString.Builder(toString()).apply {
    // Asking for spans of type Any fetches every span, including kinds with no Compose
    // counterpart; the when below maps those to null so they are skipped.
    getSpans(0, length, Any::class.java).forEach { span ->
        val style = when (span) {
            is StyleSpan -> SpanStyle(
                fontWeight = if (span.style and Typeface.BOLD != 0) FontWeight.Bold else null,
                fontStyle = if (span.style and Typeface.ITALIC != 0) FontStyle.Italic else null
            )
            is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
            is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
            else -> null
        }
        // The offsets come from the same Spanned whose text was copied, so they line up. A
        // StyleSpan with neither bold nor italic still adds an empty style.
        style?.let { addStyle(it, getSpanStart(span), getSpanEnd(span)) }
    }
}.toAnnotatedString()
