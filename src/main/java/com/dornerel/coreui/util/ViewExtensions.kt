package com.dornerel.coreui.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*
 * View, text and list helpers of the core UI module, beside those of Extensions.kt.
 */

/** text read as HTML (tags and entities applied); null reads as empty. */
fun fromHtml(text: String?): Spanned =
    HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

/** This text read as HTML (tags and entities applied). */
@JvmName("fromHtmlText")
fun String.fromHtml(): Spanned = fromHtml(this)

/** Pixels of dp density-independent pixels on this device's screen. */
fun getDp(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

/** Underlines this text view's whole text (true) or takes the underline off (false). */
fun TextView.underLine(enable: Boolean) {
    paintFlags = if (enable) {
        paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

/** Width of the activity's window in pixels, or null when there is no activity or no window yet. */
fun Activity?.getDisplayWidth(): Int? = this?.windowBounds()?.first

/** Height of the activity's window in pixels, or null when there is no activity or no window yet. */
fun Activity?.getDisplayHeight(): Int? = this?.windowBounds()?.second

private fun Activity.windowBounds(): Pair<Int, Int>? {
    val window = window ?: return null
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = window.windowManager.currentWindowMetrics.bounds
        bounds.width() to bounds.height()
    } else {
        val metrics = resources.displayMetrics
        metrics.widthPixels to metrics.heightPixels
    }
}

/** Marks view as a heading (or not) for screen readers. */
fun setAccessibillityHeader(view: View, isHeading: Boolean) {
    ViewCompat.setAccessibilityHeading(view, isHeading)
}

/** Shows view when visible, else removes it from the layout (GONE). */
fun visibilityFromBoolean(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Tints this drawable with color. */
fun Drawable.setDrawableTint(@ColorInt color: Int) {
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/**
 * Sets this list up as a carousel: one horizontal row, with padding (a dimension resource) on
 * each side; a null padding keeps the list's own. A layout manager already set is kept.
 */
fun RecyclerView.setupCarouselList(@DimenRes padding: Int?) {
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    padding?.let {
        val pixels = resources.getDimensionPixelSize(it)
        setPadding(pixels, paddingTop, pixels, paddingBottom)
        clipToPadding = false
    }
}

/**
 * After [delay] milliseconds, moves the screen reader's focus to this view, so it is read out
 * (e.g. once an animation that would interrupt it has ended).
 */
fun View.requestAccessibilityFocus(delay: Long = 0L) {
    postDelayed({
        sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
        performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }, delay)
}
