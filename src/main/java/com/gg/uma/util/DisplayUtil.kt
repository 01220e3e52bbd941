package com.gg.uma.util

import android.content.Context
import android.content.res.Resources

/** The device's screen size in pixels, for views sized as a share of the screen. */
object DisplayUtil {

    /** The screen width in pixels. */
    fun getDeviceWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** The screen height in pixels as [context]'s resources see it. */
    fun getDeviceHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
