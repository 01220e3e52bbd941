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
            button2Listener: View.OnClickListener? = null,
            marginLeft: Int = horizontalMargin,
            marginRight: Int = horizontalMargin,
            contentMaxLines: Int = 0,
            iconPadding: Int = 0
        ): CustomSnackbar? {
            val parent = findSuitableParent(parentView) ?: return null
            val content = CustomSnackbarView(parent.context)
            content.messageView.text = spannableString
            if (contentMaxLines > 0) content.messageView.maxLines = contentMaxLines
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
                if (iconPadding > 0) content.actionView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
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
                params.setMargins(marginLeft, params.topMargin, marginRight, bottomMargin)
                snackbar.view.layoutParams = params
            }
            if (view != -1) {
                parentView.rootView.findViewById<View>(view)?.let { snackbar.anchorView = it }
            }
            return snackbar
        }

        /**
         * The form with a bold [title] line above the [message] and an [iconResource] that closes the
         * bar (drawn on [iconContainerResource] and tinted [iconTintColor] when [iconColorFilter], read
         * out as [iconContentDescription]); an [isAlert] bar is announced at once. Throws when
         * [parentView] has no window content frame above it (as Snackbar.make does).
         */
        @JvmStatic
        fun make(
            parentView: View,
            message: CharSequence,
            snackbarType: Type,
            iconResource: Int = 0,
            iconContentDescription: Int = 0,
            iconColorFilter: Boolean = false,
            iconContainerResource: Int = 0,
            iconTintColor: Int = 0,
            isAlert: Boolean = false,
            title: CharSequence?
        ): CustomSnackbar {
            val snackbar = make(parentView, message, type = snackbarType, iconResId = iconResource)
                ?: throw IllegalArgumentException("No suitable parent found from the given view")
            val content = snackbar.content
            if (!title.isNullOrEmpty()) {
                content.messageTitle.text = title
                content.messageTitle.visibility = View.VISIBLE
            }
            if (iconResource != 0) {
                if (iconContainerResource != 0) content.actionView.setBackgroundResource(iconContainerResource)
                if (iconColorFilter) content.actionView.setColorFilter(iconTintColor)
                if (iconContentDescription != 0) {
                    content.actionView.contentDescription = parentView.context.getString(iconContentDescription)
                }
            }
            if (isAlert) snackbar.setAccessibilityFocus(0, shouldUsePlainText = false, announceForAccessibility = true)
            return snackbar
        }

        /**
         * The form with a [description] message, a closing icon [actionTextResource], the bar
         * [marginTop] below the top of its parent and [linkTermsAndConditions] as the text read out.
         */
        @JvmStatic
        fun make(
            view: View,
            description: CharSequence,
            type: Type,
            actionTextResource: Int,
            marginTop: Int,
            linkTermsAndConditions: CharSequence?
        ): CustomSnackbar? =
            make(view, description, type = type, iconResId = actionTextResource, spannableStringBuilder = linkTermsAndConditions)
                ?.also { snackbar ->
                    (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.topMargin = marginTop
                        snackbar.view.layoutParams = params
                    }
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
