package com.gg.uma.extension

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.util.TypedValue

/**
 * Colours the status bar for [screenName]: black behind the full-screen review video, white with
 * dark icons on the seller landing and wine search screens, and the app's own status bar colour
 * (light icons) for any other screen or when no screen is given.
 */
fun Activity.setStatusBarColor(screenName: ScreenName? = null) {
    val decorView = window.decorView
    when (screenName) {
        ScreenName.REVIEWS_VIDEO_FULL_SCREEN -> {
            window.statusBarColor = Color.BLACK
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        ScreenName.SELLER_LANDING_SCREEN, ScreenName.WINESHOP_SEARCH_SCREEN -> {
            window.statusBarColor = Color.WHITE
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        null -> {
            window.statusBarColor = themeStatusBarColor()
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

/**
 * Switches the status bar between the in-store mode colour ([isISM] true) and the app's own
 * colour, fading from the current colour over [duration] milliseconds (0 switches at once).
 */
fun Activity.setISMStatusBarColor(isISM: Boolean, duration: Long = 0L) {
    val target = if (isISM) ISM_STATUS_BAR_COLOR else themeStatusBarColor()
    val start = window.statusBarColor
    if (duration <= 0L || start == target) {
        window.statusBarColor = target
        return
    }
    ValueAnimator.ofObject(ArgbEvaluator(), start, target).apply {
        this.duration = duration
        addUpdateListener { window.statusBarColor = it.animatedValue as Int }
        start()
    }
}

/** The in-store mode status bar colour, a dark navy. */
private val ISM_STATUS_BAR_COLOR = Color.rgb(0x0A, 0x22, 0x40)

/** The theme's colorPrimaryDark, the status bar colour of the app's screens. */
private fun Activity.themeStatusBarColor(): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true)) value.data else Color.BLACK
}

/** The fragment shown in the container [containerId] of this activity, or null when it is empty. */
fun androidx.fragment.app.FragmentActivity.getCurrentFragment(containerId: Int): androidx.fragment.app.Fragment? =
    supportFragmentManager.findFragmentById(containerId)
