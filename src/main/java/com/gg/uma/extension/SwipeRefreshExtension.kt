package com.gg.uma.extension

import android.widget.ImageView
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Utils

/** Padding (dp) around the pull-to-refresh icon. */
private const val SWIPE_ICON_PADDING = 6

/**
 * Gives the pull-to-refresh spinner the app's spinner icon on a clear background (the lists of
 * the deals tabs and the cart).
 */
fun SwipeRefreshLayout.setIconForSwipeRefresh() {
    val swipeIcon = children.firstOrNull { it is ImageView } as? ImageView ?: return
    swipeIcon.setImageResource(R.drawable.ic_uma_spinner)
    swipeIcon.setBackgroundResource(R.color.transparent_white)
    val padding = Utils.dpToPx(SWIPE_ICON_PADDING)
    swipeIcon.setPadding(padding, padding, padding, padding)
}

/**
 * Like [setIconForSwipeRefresh], but the icon keeps the spinner's round white disc behind it (the
 * shopping list).
 */
fun SwipeRefreshLayout.setCircleIconForSwipeRefresh() {
    val swipeIcon = children.firstOrNull { it is ImageView } as? ImageView ?: return
    swipeIcon.setImageResource(R.drawable.ic_uma_spinner)
    setProgressBackgroundColorSchemeResource(android.R.color.white)
    val padding = Utils.dpToPx(SWIPE_ICON_PADDING)
    swipeIcon.setPadding(padding, padding, padding, padding)
}
