package com.dornerel.fulfillment.customviews

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.dornerel.coreui.R.color
import com.dornerel.coreui.R.drawable
import com.dornerel.fulfillment.R

import java.util.Locale

/**
 * A custom EditText view with advanced features such as text validation and state-based UI updates.
 *
 * @constructor Creates an ExtEditText instance with the specified context and optional attributes.
 */
class ExtEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Member variables to store the state of the ExtEditText and error messages.
    var textValidator: ((String) -> Pair<Boolean, String>)? = null
    /**
     * A null value means no error; the focus listener uses it to choose between the error border
     * and the other borders.
     */
    private var errorMessage: String? = null
    private var isEdited = false
    lateinit var textInputLayout: TextInputLayout
    lateinit var editText: EditText
    lateinit var helperTextView: TextView

    /**
     * Views are inflated only when attrs is non-null, so building this view in code without attrs
     * leaves the lateinit views unset, and touching them throws.
     */
    init {
        if (attrs != null) {
            readAttributes(context, attrs)
        }
    }

    /**
     * Reads and applies custom attributes to the ExtEditText.
     *
     * @param context The context used to access resources.
     * @param attrs   The AttributeSet containing custom attributes.
     * @return Unit when the attributes were applied, or null when [attrs] is null.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?): Unit? {
        // Returns null without inflating anything when attrs is null.
        return if (attrs != null) {
            // Inflate the layout for the ExtEditText view.
            val inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.view_ext_edittext, this)
            // Inflating with this as root attaches the layout to this LinearLayout, so the
            // returned view is this layout.
            textInputLayout = inflatedView.findViewById(R.id.textInputLayout)
            editText = inflatedView.findViewById(R.id.editText)
            helperTextView = inflatedView.findViewById(R.id.helperTextView)

            // Read and apply attributes from XML.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExtEditText)
            val text = typedArray.getString(R.styleable.ExtEditText_android_text)
            val hint = typedArray.getString(R.styleable.ExtEditText_umaEditTextHint)
            // A missing inputType reads as 0, which is not TYPE_CLASS_PHONE, so no phone
            // formatting is added.
            val inputType = typedArray.getInt(R.styleable.ExtEditText_android_inputType, 0)
            val maxLength = typedArray.getInteger(R.styleable.ExtEditText_android_maxLength, -1)
            val maxLines = typedArray.getInteger(R.styleable.ExtEditText_android_maxLines, -1)
            val minLines = typedArray.getInteger(R.styleable.ExtEditText_android_minLines, -1)

            // Apply attributes to the corresponding views and EditText properties.
            editText.setText(text)
            textInputLayout.hint = hint
            if (typedArray.hasValue(R.styleable.ExtEditText_android_inputType)) {
                editText.inputType = inputType
            }
            typedArray.recycle()
            // A missing maxLength (-1) must not add a filter that rejects all input.
            if (maxLength >= 0) {
                // Appending keeps any filters already set by the inflated layout instead of
                // replacing them.
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
            }
            if (maxLines >= 0) {
                editText.maxLines = maxLines
            }
            editText.minLines = minLines

            // Apply formatting for phone number input if inputType is InputType.TYPE_CLASS_PHONE (3).
            if (inputType == InputType.TYPE_CLASS_PHONE) {
                // This watcher is registered before the validation watcher, so it runs first on
                // each change.
                editText.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))
            }

            // Set the focus change listener for the EditText.
            editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Never reset, so after the first focus, errors keep showing for the life of
                    // the view.
                    isEdited = true
                    setBorder(if (errorMessage == null) FieldState.Focused else FieldState.Error)
                } else {
                    setBorder(if (errorMessage == null) FieldState.Idle else FieldState.Error)
                }
            }

            // add a listener for text changes.
            editText.addTextChangedListener(object : TextWatcher { // Use object directly
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Use the provided textValidator, if any; errors only show once the field was focused.
                    val validator = textValidator?.invoke(s.toString())
                    // A validator result whose first value is true means an error. For example,
                    // (true, "Too short") shows "Too short" once the field has been focused, while
                    // (false, anything) clears the error.
                    errorMessage = if (validator?.first == true && isEdited)
                        validator.second else null

                    // An empty string hides the helper text.
                    setError(errorMessage ?: "")
                    if (errorMessage == null) {
                        // When the error clears, the border goes back to the focused or idle state
                        // based on current focus.
                        setBorder(if (editText.isFocused) FieldState.Focused else FieldState.Idle)
                    } else {
                        setBorder(FieldState.Error)
                    }
                }
            })
        } else {
            null
        }
    }

    /**
     * Sets an error message and updates the error view.
     *
     * @param errorMessage The error message to display. Pass an empty string to clear the error.
     */
    private fun setError(errorMessage: String) {
        helperTextView.text = errorMessage
        // The alert icon is set every time; when there is no error it is hidden together with the
        // text by GONE.
        helperTextView.setCompoundDrawablesWithIntrinsicBounds(drawable.core_ui_ic_alert, 0, 0, 0)
        helperTextView.visibility = if (errorMessage.isNotEmpty()) View.VISIBLE else View.GONE
        helperTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // A polite live region lets screen readers announce error changes without interrupting.
        helperTextView.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    /**
     * Updates the border of the EditText and describes the state of the error/border.
     *
     * @param state The FieldState to apply (Error, Focused, Idle).
     */
    private fun setBorder(state: FieldState) {
        // All states use the same text color, so only the background marks the state.
        when (state) {
            FieldState.Error -> {
                // Error state border.
                textInputLayout.setBackgroundResource(drawable.uma_core_ui_edittext_error_bg)
                editText.setTextColor(resources.getColor(color.uma_coreui_new_edit_text_text_color))
            }
            FieldState.Focused -> {
                // Focused state - Blue border.
                textInputLayout.setBackgroundResource(drawable.uma_core_ui_edittext_active_blue_bg)
                editText.setTextColor(resources.getColor(color.uma_coreui_new_edit_text_text_color))
            }
            else -> {
                // Idle state - default border.
                textInputLayout.setBackgroundResource(drawable.uma_core_ui_edittext_default_bg)
                editText.setTextColor(resources.getColor(color.uma_coreui_new_edit_text_text_color))
            }
        }
    }
}
