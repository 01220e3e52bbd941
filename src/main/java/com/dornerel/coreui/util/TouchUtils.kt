package com.dornerel.coreui.util

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Tells every view under [rootView] that listens for outside touches ([OnOutsideTouchViewListener],
 * e.g. an expanded stepper) and wants them now, of a touch-down of [event] outside its bounds.
 * Called from the activity's dispatchTouchEvent.
 */
fun handleOutsideTouch(activity: Activity, rootView: View, event: MotionEvent) {
    if (event.action != MotionEvent.ACTION_DOWN || activity.isFinishing) return
    val x = event.rawX.toInt()
    val y = event.rawY.toInt()
    val bounds = Rect()
    val location = IntArray(2)
    forEachOutsideTouchListener(rootView) { view, listener ->
        if (!listener.detectOutsideTouch()) return@forEachOutsideTouchListener
        view.getLocationOnScreen(location)
        bounds.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
        if (!bounds.contains(x, y)) listener.onOutsideTouch()
    }
}

private fun forEachOutsideTouchListener(view: View, action: (View, OnOutsideTouchViewListener) -> Unit) {
    if (view.visibility != View.VISIBLE) return
    if (view is OnOutsideTouchViewListener) action(view, view)
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) forEachOutsideTouchListener(view.getChildAt(i), action)
    }
}
