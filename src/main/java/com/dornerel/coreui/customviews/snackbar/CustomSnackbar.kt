package com.dornerel.coreui.customviews.snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.R

/**
 * The app's toast bar: a message (CustomSnackbarView) with an icon by its type, an optional close
 * icon, an optional click on the message and up to two buttons. It is shown in the nearest
 * coordinator or content frame above parentView, with the given margins, and can be anchored
 * above another view of the screen (anchorViewId).
 */
class CustomSnackbar private constructor(
    parent: ViewGroup,
    private val content: CustomSnackbarView
) : BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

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
            content.messageView.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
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
            type: Type = Type.CHECK,
            duration: Int = LENGTH_LONG,
            iconResId: Int = 0,
            bottomMargin: Int = 0,
            horizontalMargin: Int = 0,
            view: Int = -1,
            clickListener: View.OnClickListener? = null,
            spannableStringBuilder: CharSequence? = null,
            button1Title: String? = null,
            button2Title: String? = null,
            button1Listener: View.OnClickListener? = null,
            button2Listener: View.OnClickListener? = null
        ): CustomSnackbar? {
            val parent = findSuitableParent(parentView) ?: return null
            val content = CustomSnackbarView(parent.context)
            content.messageView.text = spannableString
            content.messageTitle.visibility = View.GONE
            content.secondMessageView.visibility = View.GONE
            when (type) {
                Type.ERROR -> {
                    content.leftIconView.setImageResource(R.drawable.ic_coreui_error)
                    content.leftIconView.visibility = View.VISIBLE
                }
                else -> content.leftIconView.visibility = View.GONE
            }
            val snackbar = CustomSnackbar(parent, content)
            if (iconResId != 0) {
                content.actionView.setImageResource(iconResId)
                content.actionView.visibility = View.VISIBLE
                content.actionView.setOnClickListener { snackbar.dismiss() }
            } else {
                content.actionView.visibility = View.GONE
            }
            clickListener?.let { content.messageView.setOnClickListener(it) }
            setButton(content.button1, button1Title, button1Listener, snackbar)
            setButton(content.button2, button2Title, button2Listener, snackbar)
            content.buttonLayout.visibility =
                if (button1Title.isNullOrEmpty() && button2Title.isNullOrEmpty()) View.GONE else View.VISIBLE
            snackbar.spokenText = spannableStringBuilder
            snackbar.duration = duration
            (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(horizontalMargin, params.topMargin, horizontalMargin, bottomMargin)
                snackbar.view.layoutParams = params
            }
            if (view != -1) {
                parentView.rootView.findViewById<View>(view)?.let { snackbar.anchorView = it }
            }
            return snackbar
        }

        private fun setButton(
            button: View,
            title: String?,
            listener: View.OnClickListener?,
            snackbar: CustomSnackbar
        ) {
            if (title.isNullOrEmpty()) {
                button.visibility = View.GONE
                return
            }
            button.visibility = View.VISIBLE
            (button as? android.widget.TextView)?.text = title
            button.setOnClickListener {
                listener?.onClick(it)
                snackbar.dismiss()
            }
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
