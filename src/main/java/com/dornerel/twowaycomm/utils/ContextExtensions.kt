package com.dornerel.twowaycomm.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context belongs to, unwrapping context wrappers; null when there is none. */
fun Context.getActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
