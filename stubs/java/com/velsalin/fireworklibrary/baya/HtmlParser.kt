// Stands in for the Firework SDK's HTML description parser: puts the HTML into a text view, images as the placeholder at most maxImageWidth wide.
package com.velsalin.fireworklibrary.baya

import android.text.Html
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

class HtmlParser {
    private var maxWidth = 0f
    private var placeHolder = 0
    private var html = ""
    private var textView: TextView? = null

    fun setCoroutineScope(scope: CoroutineScope) = this
    fun maxImageWidth(width: Float) = apply { maxWidth = width }
    fun setPlaceHolder(resId: Int) = apply { placeHolder = resId }
    fun with(html: String) = apply { this.html = html }
    fun into(textView: TextView) = apply { this.textView = textView }

    fun parse() {
        val tv = textView ?: return
        tv.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, { _ ->
            ContextCompat.getDrawable(tv.context, placeHolder)?.apply {
                val w = minOf(intrinsicWidth.toFloat(), maxWidth).toInt()
                setBounds(0, 0, w, if (intrinsicWidth > 0) intrinsicHeight * w / intrinsicWidth else intrinsicHeight)
            }
        }, null)
    }
}
