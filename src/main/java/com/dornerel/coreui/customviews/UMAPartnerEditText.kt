/*
 * A composite input field that inflates a data-bound layout with a Material text input, a hint
 * label and two error lines, then configures them from XML attributes. Losing focus runs the name,
 * email or phone check picked by the edit_type attribute. Each check either reports messages
 * through setError or resets everything through clearErrorFields. The flags errorEnabled and
 * editTextDisabled and the field editTextState are shared state that setBackgroundImage reads to
 * choose the drawable, so each path updates them before redrawing. Callers can run a silent check
 * with isFieldValid and register one callback that receives the text on every change.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaCoreUiPartnerEditTextViewBinding
import com.dornerel.coreui.util.CoreUIUtils

import unnamed.TextUtils

class UMAPartnerEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set true by any setError call, including silent ones, and false only by clearErrorFields. It
     * outranks every other background choice and is the sole input to getIsValid.
     */
    private var errorEnabled: Boolean = false
    private var editTextDisabled: Boolean = false
    /**
     * Becomes true on the first focus gain. On blur, an empty field is validated only after this,
     * so a field the user never entered shows no blank-field error.
     */
    private var hasHadFocusAtLeastOnce = false
    lateinit var textInputLayout: TextInputLayout
    lateinit var editTextView: TextInputEditText
    private var editTextState: EDITTEXTSTATE? = null
    /**
     * Starts as a no-op so the watcher can always invoke it. The setText call during setup
     * therefore reaches this no-op, not a caller's listener.
     */
    private var textListener: (String) -> Unit = { }
    private lateinit var errorMessageTop: TextView
    private lateinit var errorMessageBottom: TextView
    private lateinit var editTextLayout: ConstraintLayout
    private lateinit var hintLabel: TextView
    /**
     * Set by toggleType only for the two name types and substituted into every name error string.
     * For the other types it stays empty.
     */
    var nameTypeString: String = ""
    /**
     * Assigned inside readAttributes, which init runs, so it is set before any public method can
     * read it.
     */
    private lateinit var type: InputTypeEnum


    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Views are inflated also when attrs is null; the attribute defaults are then used.
        run {
            // Passing true attaches the inflated views directly as children of this
            // ConstraintLayout.
            val binding: UmaCoreUiPartnerEditTextViewBinding = DataBindingUtil.inflate<UmaCoreUiPartnerEditTextViewBinding>(
                LayoutInflater.from(context), R.layout.uma_core_ui_partner_edit_text_view, this, true
            )
            editTextLayout = binding.umaPartnerEditTextLayout
            editTextView = binding.umaPartnerEditText
            errorMessageTop = binding.umaErrorMessage
            errorMessageTop.visibility = View.GONE
            errorMessageBottom = binding.umaErrorMessage2
            errorMessageBottom.visibility = View.GONE
            textInputLayout = binding.textInputLayout
            hintLabel = binding.hintLabel
            // A delegate without error text is installed up front, so accessibility services read
            // the field's content before any validation runs.
            textInputLayout.setTextInputAccessibilityDelegate(CustomTextInputLayoutAccessibilityDelegate(textInputLayout, context))
            editTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    textListener.invoke(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            // With a null attrs this still returns an array, and every getter below falls back to
            // its default.
            val attributes: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.UMAPartnerEditText)

            val imeOptions: Int = attributes.getInteger(R.styleable.UMAPartnerEditText_android_imeOptions, EditorInfo.IME_NULL)
            // A value of -1 marks the attribute as absent, so no length filter or line limit is
            // applied.
            val maxLength: Int = attributes.getInteger(R.styleable.UMAPartnerEditText_android_maxLength, -1)
            val maxLines: Int = attributes.getInteger(R.styleable.UMAPartnerEditText_android_maxLines, -1)
            editTextDisabled = !attributes.getBoolean(R.styleable.UMAPartnerEditText_android_enabled, true)
            // The attribute's integer is used as an ordinal, so 0 gives DEFAULT. A value outside
            // 0..3 would throw when indexing values().
            editTextState = EDITTEXTSTATE.values()[attributes.getInt(R.styleable.UMAPartnerEditText_partner_state, 0)]
            val hint: String? = attributes.getString(R.styleable.UMAPartnerEditText_android_hint)

            val editText: String? = attributes.getString(R.styleable.UMAPartnerEditText_android_text)

            // This is also an ordinal lookup. With no edit_type set, index 0 selects FIRST_NAME,
            // so such a field is validated as a first name.
            type = InputTypeEnum.values()[attributes.getInt(R.styleable.UMAPartnerEditText_edit_type, 0)]

            // Must run before any validation so nameTypeString is ready for the name error
            // messages.
            toggleType(type)
            editTextView.setTextColor(ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color))
            hintLabel.contentDescription = hint
            textInputLayout.hint = hint
            editTextView.setText(editText)
            if (editTextDisabled) editTextView.isEnabled = false
            editTextView.imeOptions = imeOptions
            if (maxLength != -1) {
                // Appends to the existing filters instead of replacing them. For example,
                // maxLength 10 adds a 10-character cap and keeps any filter the view already had.
                editTextView.filters = editTextView.filters + (InputFilter.LengthFilter(maxLength))
            }
            if (maxLines != -1) {
                editTextView.maxLines = maxLines
            }
            editTextView.inputType = attributes.getInteger(
                R.styleable.UMAPartnerEditText_android_inputType,
                EditorInfo.TYPE_CLASS_TEXT
            )
            // Draws the starting background. With the default state this is the default drawable,
            // unless the view was disabled by the enabled attribute, which selects the disabled
            // drawable.
            setBackgroundImage()
            editTextView.tag = editTextView.id
            // Gaining focus only records the visit and redraws. Losing focus splits on whether the
            // field holds text.
            editTextView.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    hasHadFocusAtLeastOnce = true
                    editTextState = EDITTEXTSTATE.FOCUSED
                    setBackgroundImage()
                } else {
                    // Non-empty text on blur: old errors are cleared first so the validator starts
                    // from empty message slots. The background is whatever clearErrorFields or
                    // setError leaves, because setBackgroundImage is not called on this branch.
                    if(editTextView.text.toString().isNotEmpty()){
                        editTextState = EDITTEXTSTATE.FILLED
                        clearErrorFields() // reset error text
                        when(type) {
                            InputTypeEnum.FIRST_NAME, InputTypeEnum.LAST_NAME -> validateName()
                            InputTypeEnum.EMAIL_ADDRESS -> validateEmail()
                            InputTypeEnum.PHONE_NUMBER -> validatePhoneNum()
                            else -> {

                            }
                        }
                        CoreUIUtils.hideKeyboard(context, this)
                    } else if (errorEnabled && editTextView.text.toString().isNotEmpty()) {
                        editTextState = EDITTEXTSTATE.ERROR
                        clearErrorFields() // reset error text
                        when(type) {
                            InputTypeEnum.FIRST_NAME, InputTypeEnum.LAST_NAME -> validateName()
                            InputTypeEnum.EMAIL_ADDRESS -> validateEmail()
                            InputTypeEnum.PHONE_NUMBER -> validatePhoneNum()
                            else -> {

                            }
                        }
                        setBackgroundImage()
                    } else {
                        editTextState = EDITTEXTSTATE.DEFAULT
                        // An empty field is validated only after a visit. For a first name this
                        // shows the blank-name message with the word from nameTypeString filled
                        // in.
                        if(hasHadFocusAtLeastOnce) {
                            clearErrorFields() // reset error text
                            when(type) {
                                InputTypeEnum.FIRST_NAME, InputTypeEnum.LAST_NAME -> validateName()
                                InputTypeEnum.EMAIL_ADDRESS -> validateEmail()
                                InputTypeEnum.PHONE_NUMBER -> validatePhoneNum()
                                else -> {

                                }
                            }
                        }
                        // Runs after validation, so a failed check makes errorEnabled win and
                        // shows the error drawable. Otherwise the state is DEFAULT and the default
                        // drawable is used.
                        setBackgroundImage()
                        CoreUIUtils.hideKeyboard(context, this)
                    }
                }
            })

            attributes.recycle()
        }
    }
    /**
     * Priority is error, then disabled, then FOCUSED, then DEFAULT. FILLED, ERROR and null match
     * no branch, so the current background stays.
     */
    private fun setBackgroundImage(){
        if (errorEnabled) {
            editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_new_bg)
        } else if (editTextDisabled) {
            editTextView.setBackgroundResource(R.drawable.uma_bg_disabled_edittextview)
        } else if(editTextState == EDITTEXTSTATE.FOCUSED) {
            editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_focused_bg)
        } else if(editTextState == EDITTEXTSTATE.DEFAULT) {
            editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_default_bg)
        }
    }
    /**
     * Only the name types and BIRTHDAY change anything. BIRTHDAY turns off focus-in-touch mode, so
     * tapping the field does not give it focus.
     */
    private fun toggleType(inputType: InputTypeEnum) {
        when(inputType) {
            InputTypeEnum.FIRST_NAME -> {
                nameTypeString = context.getString(R.string.first)
            }
            InputTypeEnum.LAST_NAME -> {
                nameTypeString = context.getString(R.string.last)
            }
            InputTypeEnum.EMAIL_ADDRESS -> {

            }
            InputTypeEnum.BIRTHDAY -> {
                editTextView.isFocusableInTouchMode = false
            }
            InputTypeEnum.PHONE_NUMBER -> {

            }
        }
    }

    /**
     * With showError false, only the flag is set and text, visibility and background stay as they
     * are; isFieldValid relies on this. Otherwise the first message fills the top line and is
     * announced. A different later message fills the bottom line, and a repeat of the top message
     * is ignored.
     */
    fun setError(errorText: String, showError: Boolean = true) {
        if (!showError) { // change colors w/o displaying error
            errorEnabled = true
            return
        }

        // The top slot counts as free only when its text is empty, which is why clearErrorFields
        // blanks both texts as well as hiding them.
        if(errorMessageTop.text.isEmpty()) {
            errorMessageTop.text = errorText
            errorMessageTop.visibility = VISIBLE
            readErrorOnAccessibilityEnabled(errorText)
        } else if (errorMessageTop.text != errorText) {
            errorMessageBottom.text = errorText
            errorMessageBottom.visibility = VISIBLE
        }

        // The delegate holds its error text from construction, so a new one is installed to carry
        // this message.
        textInputLayout.setTextInputAccessibilityDelegate(CustomTextInputLayoutAccessibilityDelegate(
            textInputLayout,
            context,
            errorText
        )) // set content description

        errorEnabled = true
        editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg)
    }


    /**
     * Resets the flag, both message slots and the accessibility delegate. It restores the default
     * drawable only when the field is not disabled, so a disabled look survives validation.
     */
    private fun clearErrorFields() {
        errorEnabled = false
        errorMessageTop.visibility = GONE
        errorMessageBottom.visibility = GONE
        errorMessageTop.text = ""
        errorMessageBottom.text = ""

        if(!editTextDisabled) {
            editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_default_bg)
        }

        textInputLayout.setTextInputAccessibilityDelegate(CustomTextInputLayoutAccessibilityDelegate(
            textInputLayout,
            context
        )) // remove content description
    }

    /**
     * Checks run in order and only the first matching branch runs. For "" the blank error is
     * shown. For " J " the trimmed length is 1, so the length error is shown. For "7", both the
     * length error and the character error are set, filling the top and bottom lines. For "J." the
     * pattern fails, giving the punctuation error. For "O'Neil" the pattern matches, so errors are
     * cleared.
     */
    private fun validateName(showError: Boolean = true) { // validate first and last name input
        if(editTextView.text != null && editTextView.text!!.isEmpty()) { // not blank
            setError(String.format(context.getString(R.string.blank_name_error), nameTypeString), showError)
        } else if (editTextView.text != null && editTextView.text!!.trim().length == 1 ) { // only a single char
            if (!editTextView.text.toString().matches("^[a-zA-Z-'’.\\s]*".toRegex())) {
                setError(String.format(context.getString(R.string.length_name_error), nameTypeString), showError)
                setError(String.format(context.getString(R.string.bad_regex_name_error), nameTypeString), showError)
            } else {
                setError(String.format(context.getString(R.string.length_name_error), nameTypeString), showError)
            }
        } else if (!editTextView.text.toString().matches("^[a-zA-Z][-'’.]?[a-zA-Z ]+(?:[-'’.][a-zA-Z ]+)*[-'’.]?".toRegex())) {
            setError(String.format(context.getString(R.string.name_apos_peri_hypen_error),nameTypeString), showError)
        }
        else { // valid input, clear any errors
            clearErrorFields()
        }
    }

    /**
     * An empty field gets its own message. Non-empty text is judged entirely by
     * TextUtils.isValidEmail, and a pass clears all errors.
     */
    fun validateEmail(showError: Boolean = true) { // validate entry follows email pattern
        if (editTextView.text != null && editTextView.text!!.isEmpty()) {
            setError(context.getString(R.string.empty_email_error), showError)
        } else if (!TextUtils.isValidEmail(editTextView.text.toString())) {
            setError(context.getString(R.string.invalid_email_format), showError)
        } else { // make sure to call this when clearing error fields - resets them to empty
            clearErrorFields()
        }
    }

    /**
     * This follows the same three-way flow as validateEmail, but the format decision comes from
     * TextUtils.isValidUSphoneNum.
     */
    fun validatePhoneNum(showError: Boolean = true) { // validates us style phone numbers
        if (editTextView.text != null && editTextView.text!!.isEmpty()) {
            setError(context.getString(R.string.empty_phoneNum_error), showError)
        } else if (!TextUtils.isValidUSphoneNum(editTextView.text.toString())) {
            setError(context.getString(R.string.invalid_phoneNum_format), showError)
        } else { // make sure to call this when clearing error fields - resets them to empty
            clearErrorFields()
        }
    }

    /**
     * Sends a spoken announcement of the top error line only, and only when CoreUIUtils reports
     * accessibility as enabled. API 30 and later construct the event directly, while older
     * versions take one from obtain().
     */
    private fun readErrorOnAccessibilityEnabled(errorText: String) {
        if (CoreUIUtils.isAccessibilityEnabled(context)) {
            var alert: AccessibilityEvent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                alert = AccessibilityEvent()
            else
                alert = AccessibilityEvent.obtain()
            alert.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            alert.text.add(errorText)
            val accessibilityManager: AccessibilityManager =
                context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            accessibilityManager.sendAccessibilityEvent(alert)
        }
    }

    /**
     * Each instance keeps the error text it was built with, which is why setError and
     * clearErrorFields install a new instance instead of updating this one.
     */
    private class CustomTextInputLayoutAccessibilityDelegate(
        private val layout: TextInputLayout,
        private val context: Context,
        private val errorText: String? = ""
    ) :
        TextInputLayout.AccessibilityDelegate(layout) {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val editText: EditText? = layout.editText
            val editTextContentDescription: CharSequence? = editText?.text // EditText text
            when {
                // With both field text and an error, the text stays the node text and the error
                // moves into the hint. For example, "Jo" with an error reads "Jo" followed by the
                // formatted with_error_for_field message.
                !editTextContentDescription.isNullOrEmpty() && !errorText.isNullOrEmpty() -> {
                    info.text = editTextContentDescription
                    info.hintText = String.format(
                        context.getString(R.string.with_error_for_field),
                        errorText
                    )
                } // Content description with error for the field
                !editTextContentDescription.isNullOrEmpty() && errorText.isNullOrEmpty() -> {
                    info.text = editTextContentDescription
                    info.hintText = ""
                } // Content description, no error for the field
                // With an empty field but an error, the formatted error becomes the node text, and
                // the hint from the super call is kept.
                !errorText.isNullOrEmpty() -> {
                    info.text = String.format(context.getString(R.string.error_for_field), errorText)
                } // Error only
                else -> { // Blank error and content description
                    info.text = ""
                    info.hintText = ""
                }
            }
        }
    }

    /**
     * On release of the back key before the IME handles it, focus is cleared from this group and
     * so from the focused edit text. That triggers the blur path with its validation and keyboard
     * hiding. The event is still passed on to super.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus() // close keyboard on back press
        }
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * Empty text returns false without touching errorEnabled, and BIRTHDAY also returns false. The
     * other types run their validator silently. A pass still calls clearErrorFields, so visible
     * errors disappear and the background resets.
     */
    fun isFieldValid(): Boolean { // validate values of input text
        var isValid = false
        if (editTextView.text != null && editTextView.text!!.isEmpty()) { // not blank
            isValid = false
        } else if (type == InputTypeEnum.FIRST_NAME || type == InputTypeEnum.LAST_NAME) {
            validateName(false)
            if (!errorEnabled) isValid = true
        } else if (type == InputTypeEnum.EMAIL_ADDRESS) {
            validateEmail(false)
            if (!errorEnabled) isValid = true
        } else if (type == InputTypeEnum.PHONE_NUMBER) {
            validatePhoneNum(false)
            if (!errorEnabled) isValid = true
        }
        return isValid
    }

    /**
     * Passing true disables the view. Passing false only clears the flag before redrawing and
     * leaves the view's enabled state unchanged.
     */
    fun setBackgroundDisable(disabledBackground: Boolean) {
        editTextDisabled = disabledBackground
        if (disabledBackground) {
            editTextView.isEnabled = false
        }
        setBackgroundImage()
    }

    enum class EDITTEXTSTATE {
        DEFAULT, FOCUSED, FILLED, ERROR
    }
    /**
     * The declaration order must match the edit_type attribute values, because readAttributes
     * indexes values() by the integer read from XML.
     */
    enum class InputTypeEnum {
        FIRST_NAME, LAST_NAME, EMAIL_ADDRESS, BIRTHDAY, PHONE_NUMBER
    }
    /**
     * Reflects only the last setError or clearErrorFields. It is true before any validation has
     * run.
     */
    fun getIsValid() = !errorEnabled

    /**
     * Replaces the previous callback, since only one is held at a time.
     */
    fun textChangeListener(textListener: (String) -> Unit) {
        this.textListener = textListener
    }

}
