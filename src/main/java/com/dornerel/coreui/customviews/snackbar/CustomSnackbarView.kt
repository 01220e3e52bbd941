/*
 * A custom snackbar content view that inflates its layout into itself and caches the child views
 * in public fields during construction, so callers can fill them in as soon as the object exists.
 * When the bar appears, animateContentIn pops the message text in by scaling it. The two position
 * methods move the left icon, and optionally the action icon, by editing their ConstraintLayout
 * params. setIconsOnTopPosition clears the bottom constraint that setLeftIconPosition sets, so
 * whichever of the two runs last decides where the left icon sits.
 */
package com.dornerel.coreui.customviews.snackbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback
import com.dornerel.coreui.R

class CustomSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    lateinit var leftIconView: ImageView
    lateinit var messageView: TextView
    lateinit var actionView: ImageView
    lateinit var layoutRoot: ConstraintLayout
    lateinit var contentLayout: LinearLayoutCompat
    lateinit var messageTitle: TextView
    lateinit var secondMessageView: TextView
    lateinit var button1: AppCompatButton
    lateinit var button2: AppCompatButton
    lateinit var buttonLayout: ConstraintLayout

    init {
        // The inflated children become children of this view, so every findViewById below must
        // come after this call, and each id must exist in the layout.
        inflate(context, R.layout.core_ui_snackbar_custom_layout, this)
        // This lets children draw over the padding area, for example while the message overshoots
        // past full scale.
        clipToPadding = false
        leftIconView = findViewById(R.id.leftIcon)
        messageView = findViewById(R.id.messageView)
        messageTitle = findViewById(R.id.messageTitle)
        actionView = findViewById(R.id.iconView)
        layoutRoot = findViewById(R.id.snackbar_layout)
        contentLayout = findViewById(R.id.contentLayout)
        secondMessageView = findViewById(R.id.secondMessageView)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        buttonLayout = findViewById(R.id.buttonsLayout)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // The message scales from 0 to 1 on both axes together. OvershootInterpolator carries it
        // slightly past 1 before it settles, using a fixed 500 ms duration.
        val scaleX = ObjectAnimator.ofFloat(messageView, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(messageView, View.SCALE_Y, 0f, 1f)
        val scale = AnimatorSet()
        scale.interpolator = OvershootInterpolator()
        scale.duration = 500
        scale.playTogether(scaleX, scaleY)
        scale.start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

    fun setLeftIconPosition() {
        // The cast needs leftIcon's parent to be a ConstraintLayout. Assigning the params back is
        // what applies the change.
        val params = leftIconView.layoutParams as LayoutParams
        params.bottomToBottom = LayoutParams.PARENT_ID
        leftIconView.layoutParams = params
    }

    /**
     * When the flag is true, only the left icon moves to the top start. Otherwise the action icon
     * also moves to the top end.
     */
    fun setIconsOnTopPosition( isLeftIconOnlyPlaceOnTop : Boolean = false ) {
        val params = leftIconView.layoutParams as LayoutParams
        params.topToTop = LayoutParams.PARENT_ID
        params.startToStart = LayoutParams.PARENT_ID
        // Clearing the bottom constraint stops the icon from being centred vertically, which
        // undoes setLeftIconPosition.
        params.bottomToBottom = LayoutParams.UNSET
        leftIconView.layoutParams = params

        // Pad the left icon on all sides
        val padding = resources.getDimensionPixelOffset(R.dimen.margin_2)
        leftIconView.setPadding(padding, padding, padding, padding)

        if (!isLeftIconOnlyPlaceOnTop) {
            val actionParams = actionView.layoutParams as LayoutParams
            actionParams.topToTop = LayoutParams.PARENT_ID
            actionParams.endToEnd = LayoutParams.PARENT_ID
            actionParams.bottomToBottom = LayoutParams.UNSET
            // The action icon is pushed down from the top by margin_20.
            actionParams.topMargin = resources.getDimensionPixelOffset(R.dimen.margin_20)
            actionView.layoutParams = actionParams
        }
    }
}
