package com.dornerel.coreui.adapter

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to listener, except clicks that come within 600 ms of the last one passed on,
 * so a double tap acts once.
 */
class DebounceOnClickListener(private val listener: View.OnClickListener) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MS) return
        lastClickTime = now
        listener.onClick(v)
    }

    private companion object {
        const val INTERVAL_MS = 600L
    }
}
