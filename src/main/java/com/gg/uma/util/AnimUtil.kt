package com.gg.uma.util

import android.animation.ObjectAnimator
import android.view.View

/** Small view animations the screens use to draw the eye. */
object AnimUtil {

    /**
     * Shakes [view] sideways by [offset] pixels and back, [repeatCount] more times after the
     * first, over [duration] ms in all; the view ends where it started.
     */
    @JvmStatic
    @JvmOverloads
    fun animateHorizontalShake(view: View, offset: Float, repeatCount: Int, duration: Long = 500L) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, offset, -offset, offset / 2, -offset / 2, 0f).apply {
            this.repeatCount = repeatCount
            this.duration = duration / (repeatCount + 1)
            start()
        }
    }
}
