package com.dornerel.coreui.customviews.snackbar

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.R

/**
 * The toast bar with an action link: a message (CustomSnackbarView) with an icon by its type, a
 * separate action text that runs actionLink, and, with hasClose, a close icon. It is shown in the
 * nearest coordinator or content frame above parentView, with the given margins.
 */
class CustomSnackbarV2 private constructor(
    parent: ViewGroup,
    private val content: CustomSnackbarView
) : BaseTransientBottomBar<CustomSnackbarV2>(parent, content, content) {

    /** What the message tells: a done action, an error or a piece of information. */
    enum class Type {
        CHECK,
        ERROR,
        INFO
    }

    private var spokenText: CharSequence? = null

    init {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    /**
     * After milisecond ms, moves the screen reader to the bar and, when announceForAccessibility is
     * set, reads its text out (the plain message when shouldUsePlainText, else the full text).
     */
    fun setAccessibilityFocus(
        milisecond: Long,
        shouldUsePlainText: Boolean = true,
        announceForAccessibility: Boolean = false
    ) {
        view.postDelayed({
            val text = if (shouldUsePlainText) content.messageView.text else spokenText ?: content.messageView.text
            content.messageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            if (announceForAccessibility) {
                view.announceForAccessibility(text)
            }
        }, milisecond)
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun make(
            parentView: View,
            spannableString: CharSequence,
            type: Type = Type.INFO,
            duration: Int = LENGTH_LONG,
            iconResId: Int = 0,
            bottomMargin: Int = 0,
            horizontalMargin: Int = 0,
            clickListener: View.OnClickListener? = null,
            spannableStringBuilder: CharSequence? = null,
            hasClose: Boolean = false,
            actionText: CharSequence? = null,
            actionLink: View.OnClickListener? = null
        ): CustomSnackbarV2? {
            val parent = findSuitableParent(parentView) ?: return null
            val content = CustomSnackbarView(parent.context)
            content.messageView.text = spannableString
            content.messageTitle.visibility = View.GONE
            content.buttonLayout.visibility = View.GONE
            if (type == Type.ERROR) {
                content.leftIconView.setImageResource(R.drawable.ic_coreui_error)
                content.leftIconView.visibility = View.VISIBLE
            } else {
                content.leftIconView.visibility = View.GONE
            }
            val snackbar = CustomSnackbarV2(parent, content)
            if (hasClose && iconResId != 0) {
                content.actionView.setImageResource(iconResId)
                content.actionView.visibility = View.VISIBLE
                content.actionView.setOnClickListener { snackbar.dismiss() }
            } else {
                content.actionView.visibility = View.GONE
            }
            if (actionText.isNullOrEmpty()) {
                content.secondMessageView.visibility = View.GONE
            } else {
                content.secondMessageView.text = actionText
                content.secondMessageView.visibility = View.VISIBLE
                content.secondMessageView.setOnClickListener {
                    actionLink?.onClick(it)
                    snackbar.dismiss()
                }
            }
            clickListener?.let { content.messageView.setOnClickListener(it) }
            snackbar.spokenText = spannableStringBuilder
            snackbar.duration = duration
            (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(horizontalMargin, params.topMargin, horizontalMargin, bottomMargin)
                snackbar.view.layoutParams = params
            }
            return snackbar
        }

        /** The nearest coordinator above view, else the window's content frame. */
        private fun findSuitableParent(view: View): ViewGroup? {
            var current: View? = view
            var fallback: ViewGroup? = null
            while (current != null) {
                if (current is CoordinatorLayout) return current
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) return current
                    fallback = current
                }
                current = current.parent as? View
            }
            return fallback
        }
    }
}
