package com.gg.uma.extension

import android.app.Activity
import android.graphics.Color
import android.view.View

/** The FreshPass screens' status bar colour, a green tea green. */
private val FP_STATUS_BAR_COLOR = Color.rgb(0xD4, 0xE8, 0xC8)

/**
 * Colours the status bar for a FreshPass screen ([isFreshPass] true): the FreshPass colour, with
 * dark icons when [isBlackFont] is true and light ones otherwise. Otherwise the app's own status
 * bar colour comes back.
 */
fun Activity.setFPStatusBarColor(isFreshPass: Boolean, isBlackFont: Boolean) {
    if (!isFreshPass) {
        setStatusBarColor()
        return
    }
    window.statusBarColor = FP_STATUS_BAR_COLOR
    val decorView = window.decorView
    decorView.systemUiVisibility = if (isBlackFont) {
        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * The member tab's status bar: the FreshPass colour while its FreshPass page shows
 * ([isFreshPass]), white with dark icons on its other member pages ([isMemberTab]), else the
 * app's own colour.
 */
@JvmName("setFPStatusBarColorOf")
fun setFPStatusBarColor(activity: Activity, isFreshPass: Boolean, isMemberTab: Boolean) {
    when {
        isFreshPass -> activity.setFPStatusBarColor(true, isBlackFont = true)
        isMemberTab -> {
            activity.window.statusBarColor = Color.WHITE
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        else -> activity.setStatusBarColor()
    }
}
