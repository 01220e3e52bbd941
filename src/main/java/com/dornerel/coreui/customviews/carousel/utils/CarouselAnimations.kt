package com.dornerel.coreui.customviews.carousel.utils

import android.animation.AnimatorInflater
import android.view.View
import androidx.annotation.AnimatorRes

/**
 * Plays the loading animation animatorRes (a pulse of the placeholder items) on this view; the
 * animation runs as its resource says (repeating ones until the view is detached).
 */
fun View.animateLoading(@AnimatorRes animatorRes: Int) {
    val animator = AnimatorInflater.loadAnimator(context, animatorRes)
    animator.setTarget(this)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            animator.cancel()
            v.removeOnAttachStateChangeListener(this)
        }
    })
    animator.start()
}
