package com.dornerel.coreui.customviews

import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.dornerel.coreui.util.addRipple

/*
 * Binding adapters shared by the modules' layouts.
 */

/** Shown when visible is true, gone otherwise. */
@BindingAdapter("visibility")
fun setVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shown when visible is true, hidden but keeping its space otherwise. */
@BindingAdapter("invisible")
fun setInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Screen readers announce the view as a button. */
@BindingAdapter("addButtonAnnouncement")
fun addButtonAnnouncement(view: View, announce: Boolean) {
    if (!announce) return
    ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = Button::class.java.name
        }
    })
}

/** Screen readers announce the view as a heading. */
@BindingAdapter("addHeaderAnnounce")
fun addHeaderAnnounce(view: View, isHeading: Boolean) {
    ViewCompat.setAccessibilityHeading(view, isHeading)
}

/** Gives the view the platform's touch ripple. */
@BindingAdapter("addRipple")
fun addRipple(view: View, add: Boolean) {
    if (add) {
        view.addRipple()
    }
}

/** Shows the drawable resource; 0 clears the image. */
@BindingAdapter("loadImage")
fun loadImage(view: ImageView, drawableRes: Int) {
    if (drawableRes == 0) {
        view.setImageDrawable(null)
    } else {
        view.setImageResource(drawableRes)
    }
}

/** Puts the drawable resource at the end of the text (0 removes it); the other sides are kept. */
@BindingAdapter("drawableRight")
fun setDrawableRight(view: TextView, drawableRes: Int) {
    val drawables = view.compoundDrawablesRelative
    val drawable = if (drawableRes == 0) null else ContextCompat.getDrawable(view.context, drawableRes)
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3])
}

/** Tints the text's compound drawables with the colour; null removes the tint. */
@BindingAdapter("drawableTint")
fun setDrawableTint(view: TextView, color: Int?) {
    TextViewCompat.setCompoundDrawableTintList(view, color?.let { ColorStateList.valueOf(it) })
}

/**
 * Widens the view's touch area by extra pixels on every side, through a TouchDelegate on its
 * parent (one per parent, so the last view set wins), once the view is laid out.
 */
@BindingAdapter("extraHitArea")
fun setExtraHitArea(view: View, extra: Float) {
    val parent = view.parent as? View ?: return
    parent.post {
        val area = Rect()
        view.getHitRect(area)
        val px = extra.toInt()
        area.inset(-px, -px)
        parent.touchDelegate = TouchDelegate(area, view)
    }
}

/** Sets the bottom margin in pixels. */
@BindingAdapter("layoutMarginBottom")
fun setLayoutMarginBottom(view: View, margin: Float) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = margin.toInt()
    view.layoutParams = params
}

/** Enables the form field's next button, and greys it out when disabled. */
@BindingAdapter("nextButtonEnabled")
fun setNextButtonEnabled(view: FormEditText, enabled: Boolean) {
    view.btnNextView.isEnabled = enabled
    view.btnNextView.alpha = if (enabled) 1f else 0.5f
}
