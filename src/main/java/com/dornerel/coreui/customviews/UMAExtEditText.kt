/*
 * Builds a composite text input that inflates two TextInputLayout pairs, one holding a plain edit
 * text and one an auto-complete field, and routes most calls to whichever pair
 * shouldShowAutoCompleteTextView marks as active. The constructor runs readAttributes, which reads
 * the UMAEditText styleable attributes and applies them in a fixed order, then attaches focus and
 * editor-action listeners to both fields. Visual state is editTextState together with the error
 * flag read through getErrorEnabled. setBackgroundImage turns these into a background drawable,
 * and updateUMAExtEdittextBorder switches the state between REST and ACTIVE as focus changes.
 * update() combines showError, infoLabelEnabled and errorAccessibilityHandled to set the helper
 * text, its colour and icon, the end icon and the spoken error.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.textfield.TextInputLayout
import com.dornerel.coreui.R
import com.dornerel.coreui.util.CoreUIUtils

import java.util.Locale

class UMAExtEditText : UMABaseEditText {
    /**
     * Passes null attributes on, so readAttributes still inflates the layout and falls back to
     * every attribute default.
     */
    constructor(context: Context) : this(context, null)
    /**
     * JvmOverloads also generates a (Context, AttributeSet?) constructor with defStyle 0, which is
     * the form layout inflation calls.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        // Property initializers have run by the time this body executes, so every flag read inside
        // readAttributes starts at its declared default, and shouldShowAutoCompleteTextView is
        // false.
        readAttributes(context, attrs)
    }

    /**
     * Selects which field and layout pair each routed method touches. It stays false until
     * setAutoCompleteTextView(true) is called, so everything readAttributes applies during
     * construction goes to the plain edit text pair.
     */
    private var shouldShowAutoCompleteTextView: Boolean = false
    /**
     * Once setCustomEndDrawable sets this, setRightDrawable returns at once, so update() can no
     * longer replace or remove the custom end icon. Nothing shown here resets it.
     */
    private var isCustomEndIcon: Boolean = false
    private lateinit var textInputLayout: TextInputLayout
    private lateinit var autoCompleteTextInputLayout: TextInputLayout
    private lateinit var helperTextView: AppCompatTextView
    private lateinit var progressBar: ProgressBar
    /**
     * Read by setBackgroundImage to choose the border. It is set from the state attribute, from
     * focus changes and from setIsEditable and clearEditTextFocus.
     */
    private var editTextState: EDITTEXTSTATE? = null
    private var focusListener: OnFocusChangeListener? = null
    /**
     * When true, setErrorText shows the message as neutral info text and turns the error flag off
     * instead of on.
     */
    private var infoLabelEnabled: Boolean = false
    /**
     * Read only by update(), so setProgressBarEnabled has no visible effect until update() runs.
     */
    private var showProgressBar: Boolean = false
    /**
     * Only honoured in edit-text mode by setIsEditable, which then switches the state to DISABLED.
     */
    private var showDisabledBackground: Boolean = false
    /**
     * Picks which showError branch of update() runs, and so how the error is announced to
     * accessibility services.
     */
    private var errorAccessibilityHandled: Boolean = false
    private var umaEventListener: UmaEditTextEventChangeListener? = null
    /**
     * When non-null, replaces the default alert icon to the left of the helper text in error mode.
     */
    private var umaHelperTextLeftDrawable: Drawable? = null


    /**
     * This inflates the layout even when attrs is null, and default attribute values are used.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?): Unit? = run {
            // Inflating with this as root attaches the layout's views to this view, so the lookups
            // below resolve inside it.
            val v = LayoutInflater.from(context).inflate(R.layout.uma_text_input_layout, this)
            textInputLayout = v.findViewById(R.id.umaNewTextInputLayout)
            autoCompleteTextInputLayout = v.findViewById(R.id.umaNewTextInputLayoutAutoComplete)
            editTextView = v.findViewById(R.id.umaNewEditText)
            autoCompleteTextView = v.findViewById(R.id.umaNewAutoCompleteTextView)
            helperTextView = v.findViewById(R.id.helperTextView)
            progressBar = v.findViewById(R.id.progress_bar)
            // With null attrs, every getter below returns its given default.
            val a = context.obtainStyledAttributes(attrs, R.styleable.UMAEditText)
            val imeOption =
                a.getInteger(R.styleable.UMAEditText_android_imeOptions, EditorInfo.IME_NULL)
            val maxLength = a.getInteger(R.styleable.UMAEditText_android_maxLength, -1)
            val maxLines = a.getInteger(R.styleable.UMAEditText_android_maxLines, -1)
            val minLines = a.getInteger(R.styleable.UMAEditText_android_minLines, -1)
            val fontStyle = a.getInteger(R.styleable.UMAEditText_fontName, 0)
            // The attribute value is used as the enum ordinal: 0 REST, 1 ACTIVE, 2 DISABLED. A
            // value outside 0..2 throws ArrayIndexOutOfBoundsException.
            editTextState = EDITTEXTSTATE.values()[a.getInt(R.styleable.UMAEditText_state, 0)]
            val editTextHint = a.getString(R.styleable.UMAEditText_uma_hint)
            val data = a.getString(R.styleable.UMAEditText_android_text)
            // -1 means no cursor position was given, and setEditTextSelection then does nothing.
            val dataSelection = a.getInteger(R.styleable.UMAEditText_uma_cursor_selection, -1)
            val requestFocusAutoCompleteTextView =
                a.getBoolean(R.styleable.UMAEditText_umaRequestFocusEnabled, false)
            val editTextDataHint = a.getString(R.styleable.UMAEditText_umaEditTextHint)
            showProgressBar = a.getBoolean(R.styleable.UMAEditText_umaShowProgressBar, false)
            val isEditable = a.getBoolean(R.styleable.UMAEditText_umaEditable, true)
            showDisabledBackground =
                a.getBoolean(R.styleable.UMAEditText_umaShowDisabledBackground, false)
            val drawableLeftIcon =
                a.getDrawable(R.styleable.UMAEditText_umaDrawableLeftIcon)
            val drawableRightIcon =
                a.getDrawable(R.styleable.UMAEditText_umaDrawableRightIcon)
            val enableLeftIcon =
                a.getBoolean(R.styleable.UMAEditText_umaLeftIconEnable, false)
            val enableRightIcon =
                a.getBoolean(R.styleable.UMAEditText_umaRightIconEnable, false)
            umaHelperTextLeftDrawable = a.getDrawable(R.styleable.UMAEditText_umaHelperTextLeftDrawable)
            errorMessage = a.getString(R.styleable.UMAEditText_umaErrorMessage)
            showError = a.getBoolean(R.styleable.UMAEditText_umaShowError, false)
            infoLabelEnabled = a.getBoolean(R.styleable.UMAEditText_umaInfoEnabled, false)
            val counterEnabled = a.getBoolean(R.styleable.UMAEditText_umaCounterEnabled, false)
            val counterMaxLength = a.getInteger(R.styleable.UMAEditText_umaCounterMaxLength, 0)
            // The default 1 falls into the else branch of dataAlignment and gives Gravity.START.
            val textAlignment = a.getInteger(R.styleable.UMAEditText_textAlignment, 1)
            val paddingDefault = getDimension(R.dimen.uma_no_padding)
            val paddingLeft =
                a.getDimensionPixelOffset(R.styleable.UMAEditText_paddingLeft, paddingDefault)
            val paddingRight =
                a.getDimensionPixelOffset(R.styleable.UMAEditText_paddingRight, paddingDefault)
            val paddingTop =
                a.getDimensionPixelOffset(R.styleable.UMAEditText_paddingTop, paddingDefault)
            val paddingBottom =
                a.getDimensionPixelOffset(R.styleable.UMAEditText_paddingBottom, paddingDefault)
            val marginDefault = getDimension(R.dimen.uma_no_padding)
            val marginLeft =
                a.getDimensionPixelOffset(R.styleable.UMAEditText_marginLeft, marginDefault)
            val marginRight =
                a.getDimensionPixelOffset(R.styleable.UMAEditText_marginRight, marginDefault)
            val marginTop =
                a.getDimensionPixelOffset(R.styleable.UMAEditText_marginTop, marginDefault)
            val marginBottom =
                a.getDimensionPixelOffset(R.styleable.UMAEditText_marginBottom, marginDefault)
            // Defaults to the uma_core_ui_margin_8 dimension, unlike the other margins, which
            // default to uma_no_padding.
            val marginTopToParent =
                a.getDimensionPixelOffset(R.styleable.UMAEditText_marginTopParent,
                    getDimension(R.dimen.uma_core_ui_margin_8))
            val inputType =
                a.getInt(R.styleable.UMAEditText_android_inputType, 0)
            // Set before anything can call update(), so the accessibility branch is known from the
            // start.
            setErrorAccessibilityHandled(
                a.getBoolean(R.styleable.UMAEditText_umaErrorHandled, false)
            )
            // Uses default 0 when the attribute is absent. The later assignment uses
            // TYPE_CLASS_TEXT as its default and overwrites this, but a phone formatting watcher
            // added here stays attached.
            setTextInputType(inputType)
            // The margin attributes become this container's own padding, while the padding
            // attributes below go to the active TextInputLayout.
            setPadding(marginLeft, marginTop, marginRight, marginBottom)
            setLayoutTopMargin(marginTopToParent)
            setTextInputLayoutPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            // During construction this flag is still false, so only the else branches of these
            // checks run.
            if (shouldShowAutoCompleteTextView) {
                dataAlignmentAutoCompleteTextView(textAlignment)
            } else {
                dataAlignment(textAlignment)
            }
            // Chooses the first background from the state read above and the current error flag.
            setBackgroundImage()
            // The hint is set before setRightDrawable, whose end icon content description appends
            // the layout hint.
            setEditTextHint(editTextHint)
            setInputEditTextHint(editTextDataHint)
            setEditTextData(data)
            setIMEOptions(imeOption)
            setMaxLength(maxLength)
            setEditTextMaxLines(maxLines)
            // Runs after setEditTextData so that the index refers to the text just set. For
            // example, text "hello" with selection 3 puts the cursor after "hel". An index beyond
            // the text length makes EditText.setSelection throw.
            setEditTextSelection(dataSelection)
            setLeftDrawable(drawableLeftIcon, enableLeftIcon)
            setRightDrawable(drawableRightIcon, enableRightIcon)
            // Shows umaErrorMessage whenever it is set, even if umaShowError is false, because
            // setErrorText does not check showError.
            setHelperText()
            if (shouldShowAutoCompleteTextView) {
                setRequestFocusAutoCompleteTextView(requestFocusAutoCompleteTextView)
            } else {
                setRequestFocus(requestFocusAutoCompleteTextView)
            }
            // minLines is used only when the counter is enabled.
            setCounterValue(counterEnabled, counterMaxLength, minLines)
            setIsEditable(isEditable)
            // Overrides the type set by setTextInputType for both fields. An absent attribute
            // gives TYPE_CLASS_TEXT here.
            getEditTextView()?.inputType = (a.getInteger(
                R.styleable.UMAEditText_android_inputType,
                InputType.TYPE_CLASS_TEXT
            ))
            getAutoCompleteTextView()?.inputType = a.getInteger(
                R.styleable.UMAEditText_android_inputType,
                InputType.TYPE_CLASS_TEXT
            )
            getEditTextView()?.setTextColor(
                ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color)
            )
            // fontName is used as a Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic.
            getEditTextView()?.setTypeface(getEditTextView()?.typeface, fontStyle)
            getEditTextView()?.tag = (getEditTextView()?.id)

            // The lambda moves the border to ACTIVE or REST whenever the edit text gains or loses
            // focus.
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(getEditTextView(),

                OnFocusChangeListener { v: View, hasFocus: Boolean ->
                    updateUMAExtEdittextBorder(
                        hasFocus
                    )
                })
            getAutoCompleteTextView()?.setTextColor(
                ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color)
            )
            getAutoCompleteTextView()?.setTypeface(getAutoCompleteTextView()?.typeface, fontStyle)
            getAutoCompleteTextView()?.tag = (getAutoCompleteTextView()?.id)

            // Gives the auto-complete field the same border handling, so switching modes later
            // keeps focus styling working.
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(getAutoCompleteTextView(),
                OnFocusChangeListener { v: View, hasFocus: Boolean ->
                    updateUMAExtEdittextBorder(
                        hasFocus
                    )
                })
            // Returning false leaves the action unconsumed, so the default IME action handling
            // still runs after umaEventListener is notified.
            getEditTextView()?.setOnEditorActionListener { v, actionId, event ->
                umaEventListener?.onEditorActionListener(v, actionId, event)
                false
            }
            getAutoCompleteTextView()?.setOnEditorActionListener { v, actionId, event ->
                umaEventListener?.onEditorActionListener(v, actionId, event)
                false
            }
            // Recycled last because the inputType attribute is still read just above.
            a.recycle()
    }

    private fun setValueColor() {
        getEditTextView()?.setTextColor(
            if (editTextState == EDITTEXTSTATE.REST)
                ContextCompat.getColor(context, R.color.colorSecondaryVariant)
            else
                ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color)
        )
    }

    /**
     * Applies the padding attributes to the active TextInputLayout only; the inactive one keeps
     * its layout padding.
     */
    private fun setTextInputLayoutPadding(
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int,
    ) {
        if (shouldShowAutoCompleteTextView) {
            autoCompleteTextInputLayout.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            )
        } else {
            textInputLayout.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }
    }

    /**
     * Does nothing unless counterEnabled is true. When it is, minLines is applied to the active
     * field as both its fixed line count and its minimum.
     */
    private fun setCounterValue(
        counterEnabled: Boolean,
        counterMaxLength: Int,
        minLines: Int,
    ) {
        if (counterEnabled) {
            if (shouldShowAutoCompleteTextView) {
                autoCompleteTextInputLayout?.let {
                    autoCompleteTextInputLayout.setCounterEnabled(true)
                    autoCompleteTextInputLayout.counterMaxLength = counterMaxLength
                    getAutoCompleteTextView()?.setLines(minLines)
                    getAutoCompleteTextView()?.setMinLines(minLines)
                }
            } else {
                textInputLayout?.let {
                    textInputLayout.isCounterEnabled = true
                    textInputLayout.counterMaxLength = counterMaxLength
                    getEditTextView()?.setLines(minLines)
                    getEditTextView()?.setMinLines(minLines)
                }
            }

        }
    }


    /**
     * Sets the start icon only when the icon is enabled and a drawable was given. Otherwise any
     * existing start icon is left as it is.
     */
    private fun setLeftDrawable(
        drawableLeftIcon: Drawable?,
        enableLeftIcon: Boolean,
    ) {
        if (enableLeftIcon) {
            drawableLeftIcon?.let {
                if (shouldShowAutoCompleteTextView) {
                    autoCompleteTextInputLayout.startIconDrawable = it
                } else {
                    textInputLayout.startIconDrawable = it
                }
            }
        }
    }

    /**
     * With an icon enabled and a drawable given, installs it as a custom end icon with a content
     * description of the remove string plus the layout hint. With the icon disabled, removes the
     * end icon. An enabled icon with a null drawable changes nothing.
     */
    private fun setRightDrawable(
        drawableRightIcon: Drawable?, enableRightIcon: Boolean, clearTextEnabled: Boolean = false,
    ) {
        if (isCustomEndIcon) return

        if (enableRightIcon) {
            drawableRightIcon?.let {
                if (shouldShowAutoCompleteTextView) {
                    autoCompleteTextInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    autoCompleteTextInputLayout.endIconDrawable = it
                    setTextInputLayoutEndIconClickListener(
                        clearTextEnabled,
                        autoCompleteTextInputLayout
                    )
                    autoCompleteTextInputLayout.isEndIconCheckable = false
                    val removeText = context.getString(R.string.coreui_stepper_view_remove)
                    autoCompleteTextInputLayout.endIconContentDescription = removeText + " " + autoCompleteTextInputLayout.hint
                } else {
                    textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    textInputLayout.endIconDrawable = it
                    setTextInputLayoutEndIconClickListener(clearTextEnabled, textInputLayout)
                    textInputLayout.isEndIconCheckable = false
                    val removeText = context.getString(R.string.coreui_stepper_view_remove)
                    textInputLayout.endIconContentDescription = removeText + " " + textInputLayout.hint
                }
            }
        } else {
            if (shouldShowAutoCompleteTextView) {
                autoCompleteTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            } else {
                textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }
    }

    /**
     * The parameter shadows the textInputLayout field, so the listener goes on the layout passed
     * in. When clearTextEnabled is false, no listener is set and any earlier one stays.
     */
    private fun setTextInputLayoutEndIconClickListener(
        clearTextEnabled: Boolean,
        textInputLayout: TextInputLayout,
    ) {
        if (clearTextEnabled) {
            textInputLayout.setEndIconOnClickListener {
                // The first tap clears non-empty text. A tap on an already empty field turns
                // showError off and calls update(), which takes the info or else branch and
                // removes the error styling.
                if (shouldShowAutoCompleteTextView) {
                    if (getAutoCompleteTextView()?.text?.isEmpty() == true) {
                        showError = false
                        update()
                        getAutoCompleteTextView()?.setSelection(0)
                    } else {
                        clearText()
                    }
                } else {
                    if (getEditTextView()?.text?.isEmpty() == true) {
                        showError = false
                        update()
                        getEditTextView()?.setSelection(0)
                    } else {
                        clearText()
                    }
                }
            }
        }
    }

    /**
     * Picks the layout from the current mode, so it should be called after
     * setAutoCompleteTextView. The tint is applied only when drawableColor is given, and a null
     * clickListener is passed straight through.
     */
    fun setCustomEndDrawable(drawable: Drawable?, drawableColor: Int? = null, drawableContentDescription: String?=null, clickListener: OnClickListener?=null) {
        isCustomEndIcon = true

        val endIconLayout = if (shouldShowAutoCompleteTextView) autoCompleteTextInputLayout else textInputLayout
        endIconLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        endIconLayout.endIconDrawable = drawable
        endIconLayout.endIconContentDescription = drawableContentDescription

        drawableColor?.let {
            endIconLayout.setEndIconTintList(ColorStateList.valueOf(it))
        }

        endIconLayout.setEndIconOnClickListener(clickListener)
    }

    fun setRequestFocus(requestFocus: Boolean) {
        if (requestFocus) {
            getEditTextView()?.requestFocus()
        }
    }

    fun setRequestFocusAutoCompleteTextView(requestFocus: Boolean) {
        if (requestFocus) {
            getAutoCompleteTextView()?.requestFocus()
        }
    }


    /**
     * Does nothing while errorMessage is null, because setErrorText ignores null.
     */
    fun setHelperText() {
        setErrorText(errorMessage)
    }

    /**
     * The cast requires the layout's parent to be a ConstraintLayout; any other parent causes a
     * ClassCastException. Start and end margins are kept, the top margin is replaced and the
     * bottom margin is set to 0.
     */
    fun setLayoutTopMargin(margin: Int) {
        val textInputLayout =
            if (shouldShowAutoCompleteTextView) autoCompleteTextInputLayout else textInputLayout

        val params: ConstraintLayout.LayoutParams =
            textInputLayout.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(params.marginStart, margin, params.marginEnd, 0)
        val topMargin = textInputLayout.top
    }


    /**
     * Only toggles visibility. Attributes that readAttributes applied to the edit text pair are
     * not copied to the auto-complete pair.
     */
    fun setAutoCompleteTextView(show: Boolean) {
        shouldShowAutoCompleteTextView = show
        if (show) {
            textInputLayout?.visibility = GONE
            editTextView?.visibility = GONE

            autoCompleteTextInputLayout?.visibility = VISIBLE
            autoCompleteTextView?.visibility = VISIBLE
        } else {
            textInputLayout?.visibility = VISIBLE
            editTextView?.visibility = VISIBLE

            autoCompleteTextInputLayout?.visibility = GONE
            autoCompleteTextView?.visibility = GONE
        }
    }

    /**
     * A null value is ignored. Otherwise the cursor goes to the end of the new text, for example
     * index 3 for "abc", in auto-complete mode only.
     */
    fun setAutoCompleteTextViewValue(data: String?) {
        if (data != null) {
            val editable = Editable.Factory.getInstance().newEditable(data)
            getAutoCompleteTextView()?.text = editable
            setCursorPositionForAutoComplete(editable.length)
        }
    }

    /**
     * An enabled error always wins over editTextState. Only edit-text mode also resets the text
     * colour, and a null state leaves the background unchanged.
     */
    private fun setBackgroundImage() {
        if (getErrorEnabled()) {
            if (shouldShowAutoCompleteTextView) {
                autoCompleteTextInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg)
            } else {
                textInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg)
            }
        } else if (editTextState == EDITTEXTSTATE.REST) {
            if (shouldShowAutoCompleteTextView) {
                autoCompleteTextInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_default_bg)
            } else {
                textInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_default_bg)
                getEditTextView()?.setTextColor(
                    ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color)
                )
            }
        } else if (editTextState == EDITTEXTSTATE.ACTIVE) {
            if (shouldShowAutoCompleteTextView) {
                autoCompleteTextInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_active_blue_bg)
            } else {
                textInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_active_blue_bg)
                getEditTextView()?.setTextColor(
                    ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color)
                )
            }
        } else if (editTextState == EDITTEXTSTATE.DISABLED) {
            if (shouldShowAutoCompleteTextView) {
                autoCompleteTextInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_disabled_bg)
            } else {
                textInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_disabled_bg)
                getEditTextView()?.setTextColor(
                    ContextCompat.getColor(context, R.color.uma_neutral_d2_2)
                )
            }
        }
    }

    /**
     * showProgressBar and showError first set the visibility of the progress bar and the helper
     * text. Then one branch runs, checked in this order: error with default accessibility, error
     * handled for accessibility, info label, or neither.
     */
    override fun update() {
        progressBar.visibility = if (showProgressBar) VISIBLE else GONE
        helperTextView.visibility = if (showError) VISIBLE else GONE

        when {
            // The helper is hidden from accessibility here, so the error is heard only through the
            // content description set on it, not as a separately focusable view.
            showError && !errorAccessibilityHandled -> {
                setRightDrawableAccordingToInfoLable()
                setErrorText(errorMessage)
                // cd as Error: ${errorMessage}
                helperTextView.contentDescription =
                    "${context.getString(R.string.error)} ${helperTextView.text}"
                helperTextView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            showError && errorAccessibilityHandled -> {
                setRightDrawableAccordingToInfoLable()
                setErrorText(errorMessage)
                helperTextView.contentDescription =
                    "${context.getString(R.string.error)} ${helperTextView.text}"
                // use sendAccessibilityEvent to always read the error content description
                // between focused edit text content description
                getEditTextView()?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                // After 500 ms the helper becomes important for accessibility and a polite live
                // region, so the error is read after the focus announcement sent just above.
                getEditTextView()?.postDelayed({
                    helperTextView.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    helperTextView.accessibilityLiveRegion =
                        View.ACCESSIBILITY_LIVE_REGION_POLITE
                }, 500)
            }
            // setErrorText can make the helper visible again even when showError is false. For
            // example, with infoLabelEnabled true and errorMessage "x", the helper hidden above
            // reappears in the neutral colour.
            infoLabelEnabled -> {
                setErrorText(errorMessage)
                setRightDrawable(null, enableRightIcon = false)
                helperTextView.contentDescription =
                    "${context.getString(R.string.error)} ${helperTextView.text}"
            }
            else -> {
                // Clears the end icon, the error flag and the error background, leaving the helper
                // hidden by the visibility set above.
                setRightDrawable(null, enableRightIcon = false)
                setErrorEnabled(false)
                setBackgroundImage()
            }

        }

    }

    /**
     * In error mode without the info label, the end icon becomes a cancel icon whose tap clears
     * the text, or dismisses the error if the field is empty.
     */
    private fun setRightDrawableAccordingToInfoLable() {
        if (infoLabelEnabled) {
            setRightDrawable(null, enableRightIcon = false)
        } else {
            setRightDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_baseline_cancel_24,
                    context.theme
                ),
                enableRightIcon = true,
                clearTextEnabled = true
            )
        }
    }

    /**
     * Refreshes at once, so switching between info and error styling needs no separate update()
     * call.
     */
    fun setInfoEnabled(infoEnabled: Boolean) {
        infoLabelEnabled = infoEnabled
        update()
    }

    /**
     * Only stores the message; nothing is shown until update() or setHelperText runs.
     */
    override fun setErrorTextView(errorText: String?) {
        errorMessage = errorText
    }

    override fun isErrorEnabled(): Boolean {
        return getErrorEnabled()
    }


    /**
     * getDimensionPixelSize rounds the dimension to whole pixels, at least 1 for a non-zero value.
     */
    private fun getDimension(resId: Int): Int =
        getResources().getDimensionPixelSize(resId)

    /**
     * A null message changes nothing at all. Otherwise the helper becomes visible, and its styling
     * depends on infoLabelEnabled: info mode uses neutral text with no icon and a background based
     * on state, error mode enables the error and uses the error background, colour and a left
     * icon.
     */
    private fun setErrorText(errorText: String?) {
        errorText?.let { err ->
            helperTextView.visibility = VISIBLE
            helperTextView.text = err
            if (infoLabelEnabled) {
                setErrorEnabled(false)
                setBackgroundImage()
                helperTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.uma_neutral_n700
                    )
                )
                helperTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                setErrorEnabled(true)
                if (shouldShowAutoCompleteTextView) {
                    autoCompleteTextInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg)
                } else {
                    textInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg)
                }
                helperTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.uma_coreui_error_text_color_new
                    )
                )
                if (umaHelperTextLeftDrawable != null) {
                    helperTextView.setCompoundDrawablesWithIntrinsicBounds(
                        umaHelperTextLeftDrawable,
                        null,
                        null,
                        null
                    )
                } else {
                    helperTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.core_ui_ic_alert,
                        0,
                        0,
                        0
                    )
                }
            }
        }
    }

    /**
     * Reads the active field and returns its text as a String.
     */
    override fun getValue(): String {
        val value =
            if (shouldShowAutoCompleteTextView) getAutoCompleteTextView()?.text.toString() else getEditTextView()?.text

        return value.toString()
    }

    /**
     * Maps the textAlignment attribute: 2 gives RIGHT, 3 CENTER, 4 CENTER_HORIZONTAL, and anything
     * else, including the default 1, gives START.
     */
    private fun dataAlignment(alignment: Int) {
        when (alignment) {
            2 -> {
                getEditTextView()?.gravity = Gravity.RIGHT
            }

            3 -> {
                getEditTextView()?.gravity = Gravity.CENTER
            }
            4 -> {
                getEditTextView()?.gravity = Gravity.CENTER_HORIZONTAL
            }
            else -> getEditTextView()?.gravity = Gravity.START
        }
    }

    private fun dataAlignmentAutoCompleteTextView(alignment: Int) {
        when (alignment) {
            2 -> {
                getAutoCompleteTextView()?.gravity = Gravity.RIGHT
            }

            3 -> {
                getAutoCompleteTextView()?.gravity = Gravity.CENTER
            }
            4 -> {
                getAutoCompleteTextView()?.gravity = Gravity.CENTER_HORIZONTAL
            }
            else -> getAutoCompleteTextView()?.gravity = Gravity.START
        }
    }

    /**
     * A null argument counts as editable. Disabling in edit-text mode with showDisabledBackground
     * switches the state to DISABLED and redraws the background. Enabling again leaves
     * editTextState as it is until the next focus change recalculates it.
     */
    override fun setIsEditable(isFocusable: Boolean?) {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.isEnabled = isFocusable ?: true
        } else {
            getEditTextView()?.isEnabled = isFocusable ?: true

            if (isFocusable == false && showDisabledBackground) {
                editTextState = EDITTEXTSTATE.DISABLED
                setBackgroundImage()
            }
        }
    }

    override fun clearText() {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.text?.clear()
            getAutoCompleteTextView()?.setSelection(0)
        } else {
            getEditTextView()?.text?.clear()
            getEditTextView()?.setSelection(0)
        }
    }


    /**
     * Sets the floating hint on both layouts whatever the mode, so the hint survives a later mode
     * switch. A null hint leaves the current one in place.
     */
    override fun setEditTextHint(hint: String?) {
        hint?.let {
            autoCompleteTextInputLayout.hint = hint
            textInputLayout.hint = hint
        }
    }

    /**
     * Sets the placeholder on the plain edit text only. Null clears it.
     */
    private fun setInputEditTextHint(editTextHint: String?) {
        getEditTextView()?.hint = editTextHint
    }

    override fun setEditTextData(data: String?) {
        data?.let {
            if (shouldShowAutoCompleteTextView) {
                getAutoCompleteTextView()?.setText(data)
            } else {
                getEditTextView()?.setText(data)
            }
        }
    }

    /**
     * Skipped when no index was given (-1) or when CoreUIUtils.isAccessibilityEnabled returns
     * true. Otherwise it also requests focus, so setting a cursor position pulls focus to the
     * field.
     */
    override fun setEditTextSelection(selection: Int) {
        if (selection != -1 && !CoreUIUtils.isAccessibilityEnabled(context)) {
            if (shouldShowAutoCompleteTextView) {
                getAutoCompleteTextView()?.setSelection(selection)
                getAutoCompleteTextView()?.requestFocus()
            } else {
                getEditTextView()?.setSelection(selection)
                getEditTextView()?.requestFocus()
            }
        }
    }

    /**
     * Always targets the auto-complete field, whatever the mode.
     */
    fun setOnItemClickListener(listner: AdapterView.OnItemClickListener) {
        getAutoCompleteTextView()?.onItemClickListener = listner
    }

    /**
     * Replaces the listener set in readAttributes on the active field, so umaEventListener no
     * longer receives editor actions from that field.
     */
    fun setOnEditorActionListener(listner: TextView.OnEditorActionListener) {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.setOnEditorActionListener(listner)
        } else {
            getEditTextView()?.setOnEditorActionListener(listner)
        }
    }

    /**
     * Attaches to whichever field is active when called, so call it after any
     * setAutoCompleteTextView change.
     */
    override fun addTextChangeListner(listner: TextWatcher) {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.addTextChangedListener(listner)
        } else {
            getEditTextView()?.addTextChangedListener(listner)
        }
    }

    /**
     * Overrides the container's setter: the listener is registered for the inner plain edit text,
     * whatever the mode, not for this view.
     */
    override fun setOnFocusChangeListener(listner: OnFocusChangeListener) {
        focusListener = listner
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(getEditTextView(), listner)
    }

    fun setOnFocusChangeListenerAutoComplete(listner: OnFocusChangeListener) {
        focusListener = listner
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(getAutoCompleteTextView(), listner)
    }

    /**
     * A field that is focused, or unfocused but with text and the error flag on, counts as ACTIVE;
     * anything else is REST. For example, losing focus with "12" and an error gives ACTIVE, while
     * losing focus with empty text gives REST. umaEventListener is told about the focus change
     * afterwards.
     */
    fun updateUMAExtEdittextBorder(hasFocus: Boolean) {
        val length = getValue().length
        if (hasFocus || (!TextUtils.isEmpty(getValue()) && getErrorEnabled())) {
            editTextState = EDITTEXTSTATE.ACTIVE
            setBackgroundImage()
        } else {
            editTextState = EDITTEXTSTATE.REST
            setBackgroundImage()
        }

        umaEventListener?.onFocusChanged(hasFocus)
    }

    override fun getOnFocusChangedListner(listner: OnFocusChangeListener) {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.onFocusChangeListener
        } else {
            getEditTextView()?.onFocusChangeListener
        }
    }

    /**
     * Sets clickability on this container, not on the inner field.
     */
    override fun setEditTextClickable(isClickable: Boolean) {
        setClickable(isClickable)
    }

    override fun setEditTextFocusable(isFocusable: Boolean) {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.isFocusable = isFocusable
        } else {
            getEditTextView()?.isFocusable = isFocusable
        }
    }

    override fun setEditTextCursorVisible(cursorVisible: Boolean) {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.isCursorVisible = cursorVisible
        } else {
            getEditTextView()?.isCursorVisible = cursorVisible
        }
    }


    override fun setCursorIndexSelection(index: Int) {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.setSelection(index)
        } else {
            getEditTextView()?.setSelection(index)
        }
    }

    /**
     * Does nothing in edit-text mode, unlike setCursorIndexSelection.
     */
    fun setCursorPositionForAutoComplete(index: Int) {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.setSelection(index)
        }
    }

    /**
     * The state is set after clearFocus, so REST replaces whatever state the focus callback picked
     * during clearFocus. The background is not redrawn here.
     */
    override fun clearEditTextFocus() {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.clearFocus()
        } else {
            getEditTextView()?.clearFocus()
        }
        editTextState = EDITTEXTSTATE.REST
    }

    override fun setIMEOptions(option: Int) {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.setImeOptions(option)
        } else {
            getEditTextView()?.setImeOptions(option)
        }
    }

    /**
     * The phone formatting watcher is added only in edit-text mode, and only when the type equals
     * TYPE_CLASS_PHONE exactly; a value combining it with other flags does not match.
     */
    override fun setTextInputType(inputType: Int) {
        if (shouldShowAutoCompleteTextView) {
            getAutoCompleteTextView()?.inputType = inputType
        } else {
            getEditTextView()?.inputType = inputType
            if (inputType == InputType.TYPE_CLASS_PHONE) {
                getEditTextView()?.addTextChangedListener(
                    PhoneNumberFormattingTextWatcher(Locale.US.country)
                )
            }
        }
    }

    /**
     * Appends a LengthFilter to the field's existing filters, keeping them. For example, maxLength
     * 10 adds a filter that stops input after 10 characters. -1 leaves the filters unchanged.
     */
    override fun setMaxLength(length: Int) {
        if (length != -1) {
            if (shouldShowAutoCompleteTextView) {
                getAutoCompleteTextView()?.let {
                    val FilterArray: Array<InputFilter> = it.filters
                    it.filters = FilterArray + InputFilter.LengthFilter(length)
                }
            } else {
                getEditTextView()?.let {
                    val FilterArray: Array<InputFilter> = it.filters
                    it.filters = FilterArray + InputFilter.LengthFilter(length)
                }
            }
        }
    }

    override fun setEditTextMaxLines(maxLines: Int) {
        if (maxLines != -1) {
            if (shouldShowAutoCompleteTextView) {
                getAutoCompleteTextView()?.maxLines = maxLines
            } else {
                getEditTextView()?.maxLines = maxLines
            }
        }
    }

    /**
     * Releasing Back before the IME handles it clears focus. For a view group this also clears the
     * focused inner field. The event is still passed on, so the IME receives it as usual.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null
            && event.keyCode == KeyEvent.KEYCODE_BACK
            && event.action == KeyEvent.ACTION_UP
        ) {
            clearFocus()
        }
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * Changes only the active field; the hidden one keeps its earlier setting.
     */
    fun updateAccessibility(isToEnableAccessibility: Boolean) {
        if (isToEnableAccessibility) {
            if (shouldShowAutoCompleteTextView) {
                getAutoCompleteTextView()?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                getEditTextView()?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        } else {
            if (shouldShowAutoCompleteTextView) {
                getAutoCompleteTextView()?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                getEditTextView()?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    fun setErrorAccessibilityHandled(isHandled: Boolean) {
        errorAccessibilityHandled = isHandled
    }

    fun setOnUmaEventChangeListener(listener: UmaEditTextEventChangeListener) {
        umaEventListener = listener
    }

    fun setProgressBarEnabled(enabled: Boolean){
        showProgressBar = enabled
    }

    override fun setSelection(start: Int, stop: Int) {

        // selection changes requested through this method are ignored
    }

    /**
     * Lets a host receive editor actions from either field and focus changes after the border has
     * been updated.
     */
    interface UmaEditTextEventChangeListener {
        fun onEditorActionListener(
            view: TextView,
            actionId: Int,
            event: KeyEvent?,
        )

        fun onFocusChanged(hasFocus: Boolean)
    }

    /**
     * Ordinals match the state attribute values read in readAttributes: REST 0, ACTIVE 1, DISABLED
     * 2.
     */
    enum class EDITTEXTSTATE {
        REST,
        ACTIVE,

        DISABLED
    }


}
