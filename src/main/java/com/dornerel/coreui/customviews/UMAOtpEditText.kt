package com.dornerel.coreui.customviews

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dornerel.coreui.R

/**
 * The field a one-time code (sent by text message) is typed into: a number field of
 * [OTP_LENGTH] digits with an error line under it. The screen hears of the keyboard's action
 * (Done / Enter) and of focus changes through [UmaEditTextEventChangeListener].
 */
class UMAOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the screen hears from the field. */
    interface UmaEditTextEventChangeListener {
        /** The keyboard's action on the field; [isEnable] tells whether a whole code is typed. */
        fun onEditorActionListener(v: TextView, actionId: Int, event: KeyEvent?, isEnable: Boolean)

        fun onFocusChanged(b: Boolean)
    }

    private val editText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(OTP_LENGTH))
        maxLines = 1
    }

    private val errorView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.uma_coreui_error_text_color))
        visibility = GONE
    }

    private var listener: UmaEditTextEventChangeListener? = null

    private var errorMessage: String? = null
    private var errorContentDescription: String? = null
    private var showError: Boolean = false

    /**
     * When the screen handles the error's announcement itself, the error line is only made a
     * polite live region; otherwise the field is announced again with the error.
     */
    private var errorAccessibilityHandled: Boolean = false

    /** The code typed so far. */
    val text: String
        get() = editText.text.toString()

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.setOnEditorActionListener { v, actionId, event ->
            listener?.onEditorActionListener(v, actionId, event, text.length == OTP_LENGTH)
            false
        }
        editText.setOnFocusChangeListener { _, hasFocus -> listener?.onFocusChanged(hasFocus) }
    }

    fun setOnUmaEventChangeListener(listener: UmaEditTextEventChangeListener?) {
        this.listener = listener
    }

    /** Same as [setOnUmaEventChangeListener]. */
    fun setUmaEventChangeListener(listener: UmaEditTextEventChangeListener?) = setOnUmaEventChangeListener(listener)

    fun setUmaHandledErrorAccessibilityEvent(handled: Boolean) {
        errorAccessibilityHandled = handled
    }

    /** A tap on the field. */
    fun setOnFieldClickListener(clickListener: OnClickListener?) {
        editText.setOnClickListener(clickListener)
    }

    fun setShowError(show: Boolean) {
        showError = show
        update()
    }

    /** The error shown under the field; [contentDescription] is read for it (the message when null). */
    fun setErrorMessage(message: String?, contentDescription: String? = null) {
        errorMessage = message
        errorContentDescription = contentDescription
        update()
    }

    /** Empties the field and hides its error. */
    fun clear() {
        editText.text?.clear()
        showError = false
        update()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        editText.requestFocus(direction, previouslyFocusedRect)

    override fun clearFocus() {
        editText.clearFocus()
        super.clearFocus()
    }

    private fun update() {
        val visible = showError && !errorMessage.isNullOrEmpty()
        errorView.text = errorMessage
        errorView.contentDescription = errorContentDescription ?: errorMessage
        errorView.visibility = if (visible) VISIBLE else GONE
        if (!visible) return
        if (errorAccessibilityHandled) {
            errorView.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        } else {
            editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    companion object {
        /** Digits in a one-time code. */
        const val OTP_LENGTH = 6
    }
}
