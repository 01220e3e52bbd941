package com.dornerel.twowaycomm.utils

import android.content.Context
import java.lang.ref.WeakReference

/** The context the chat module was first set up with (set once, by the chat's view model factory). */
object ContextSettings {
    var appContext: WeakReference<Context>? = null
}
