/*
 * Each setter only stores a field and returns the same instance, so they can be chained in any
 * order before startAnimation reads them all once. It copies the target's current pixels into a
 * bitmap, places an ImageView showing that copy on the window's decor view, and animates the copy
 * while the real target stays in place. The copy is removed when the animation ends or is
 * cancelled, and the listener hears start and end (or cancel) on every path.
 */
package com.dornerel.mcommerce.android.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * The "added to cart" animation: a picture of the target view (the product image) flies from
 * where it is to the destination view (the cart badge), shrinking into a circle on the way, over
 * the activity's content. Built step by step, then [startAnimation].
 */
class CircleAnimationUtil {

    private var activity: Activity? = null
    private var targetView: View? = null
    private var destView: View? = null
    /**
     * Set through setMoveDuration in milliseconds; 800 ms until then.
     */
    private var moveDuration: Long = DEFAULT_DURATION_MS
    private var listener: Animator.AnimatorListener? = null

    fun attachActivity(activity: Activity?): CircleAnimationUtil = apply { this.activity = activity }

    fun setTargetView(view: View?): CircleAnimationUtil = apply { targetView = view }

    fun setDestView(view: View?): CircleAnimationUtil = apply { destView = view }

    fun setMoveDuration(durationMs: Int): CircleAnimationUtil = apply { moveDuration = durationMs.toLong() }

    fun setAnimationListener(listener: Animator.AnimatorListener?): CircleAnimationUtil = apply { this.listener = listener }

    /**
     * Runs the animation. Without an activity, a laid-out target or a destination, nothing moves
     * and the listener is told the animation ended at once.
     */
    fun startAnimation() {
        val root = activity?.window?.decorView as? ViewGroup
        val target = targetView
        val dest = destView
        // A zero width or height would make Bitmap.createBitmap throw, so an unmeasured target
        // takes this early exit.
        if (root == null || target == null || dest == null || target.width == 0 || target.height == 0) {
            // EMPTY_ANIMATOR is one shared AnimatorSet that is never started, passed so listener
            // callbacks still get a non-null animator.
            listener?.onAnimationStart(EMPTY_ANIMATOR)
            listener?.onAnimationEnd(EMPTY_ANIMATOR)
            return
        }
        val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
        target.draw(Canvas(bitmap))
        val flying = ImageView(root.context).apply {
            setImageBitmap(bitmap)
            layoutParams = ViewGroup.LayoutParams(target.width, target.height)
        }
        // Both views report window coordinates; subtracting the decor view's own position turns
        // them into offsets inside the view the copy is added to.
        val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
        val from = IntArray(2).also { target.getLocationInWindow(it) }
        val to = IntArray(2).also { dest.getLocationInWindow(it) }
        root.addView(flying)
        flying.x = (from[0] - rootLocation[0]).toFloat()
        flying.y = (from[1] - rootLocation[1]).toFloat()
        // Centres the copy on the destination: dest at x 300 with width 40 and a 200-wide target
        // give endX = 300 + (40 − 200) / 2 = 220.
        val endX = (to[0] - rootLocation[0]).toFloat() + (dest.width - target.width) / 2f
        val endY = (to[1] - rootLocation[1]).toFloat() + (dest.height - target.height) / 2f
        // Shrinks to the destination's width: 40 / 200 = 0.2. Scaling keeps the view's centre, so
        // the copy ends 40 wide over the badge; a wider destination stays at 1.
        val scale = if (target.width > 0) (dest.width.toFloat() / target.width).coerceIn(0.05f, 1f) else 0.1f
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(flying, View.X, endX),
                ObjectAnimator.ofFloat(flying, View.Y, endY),
                ObjectAnimator.ofFloat(flying, View.SCALE_X, scale),
                ObjectAnimator.ofFloat(flying, View.SCALE_Y, scale),
                ObjectAnimator.ofFloat(flying, View.ALPHA, 1f, 0.5f)
            )
            duration = moveDuration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    listener?.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Takes the copy back off the decor view so it does not stay over the content.
                    root.removeView(flying)
                    listener?.onAnimationEnd(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                    root.removeView(flying)
                    listener?.onAnimationCancel(animation)
                }
            })
            start()
        }
    }

    private companion object {
        const val DEFAULT_DURATION_MS = 800L
        val EMPTY_ANIMATOR: Animator = AnimatorSet()
    }
}
