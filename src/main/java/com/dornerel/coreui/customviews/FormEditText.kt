/*
 * A compound form field that inflates a data-bound layout holding a label, an input, error text
 * and icon, a status image, a progress bar, a next button and a password toggle. The input is
 * either a plain EditText or an AutoCompleteTextView, and only one of them is visible. init reads
 * the styled XML attributes into the views and into private flags. It then calls update(), which
 * turns the flags into visibility, backgrounds and accessibility text, and then initListeners(),
 * which wires the clear, focus and password-toggle handlers. The setShow*, setLoading and similar
 * setters only store flags, so update() must be called afterwards for the UI to change.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiFormedEdittextLayoutBinding
import com.dornerel.coreui.util.leftDrawable

import java.util.Arrays
import java.util.Locale

class FormEditText : RelativeLayout {
    lateinit var binding: CoreUiFormedEdittextLayoutBinding
    lateinit var errorMessageView: TextView
    lateinit var errorIconView: ImageView
    lateinit var labelView: TextView
    lateinit var editTextView: EditText
    lateinit var autoCompleteTextView: AutoCompleteTextView
    /**
     * Chooses which input is shown and which one gets the autocomplete-only setup, the label
     * association and the focus forwarding. It is set only through setAutoCompleteEditText.
     */
    private var shouldShowAutoCompleteTextView = false
    lateinit var progressBarView: ProgressBar
    lateinit var imageStatusView: ImageView
    lateinit var btnNextView: ImageButton
    lateinit var passwordToggleView: CoreCheckableImageView
    lateinit var editTextLayoutView: LinearLayout
    /**
     * Holds -1 when no android:lines attribute was given. setInputType reads it in the multi-line
     * case, so init must read it before calling setInputType.
     */
    private var lines: Int = 0
    /**
     * Resource id of an external TextView that labels the input for accessibility. 0 means none,
     * and the internal labelView is used instead. It is resolved only in onAttachedToWindow.
     */
    var labelForEditText: Int = 0

    /**
     * The caller's listener, forwarded to whichever inner input is in use. The container itself
     * never registers it on its own view.
     */
    private var focusListener: OnFocusChangeListener? = null

    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * 5dp converted to pixels in init. For example, at a display density of 2.0 this is 10 px.
     * rightPadding keeps the input's padding as it came from the layout.
     */
    var extraPaddingRight: Int = 0
    var rightPadding: Int = 0
    /**
     * Both values are read from attributes. They are applied in init only when the matching
     * attribute is explicitly present, so the layout's own defaults stay otherwise.
     */
    private var nextButtonColor: Int? = null
    private var nextButtonIcon: Int? = null

    /**
     * Kept so that setInputType can re-apply the action for multi-line text after changing the raw
     * input type.
     */
    private var imeOption: Int = 0
    /**
     * Gates enableAlertIcon. While false, the error message's left drawable is never touched.
     */
    private var showAlertIcon: Boolean = false

    private var isEditable: Boolean = true

    private var fieldRequired: Boolean = false

    private var labelStyleOption: TextStyle = TextStyle.NORMAL

    /**
     * Decides whether tapping the status image clears the field, and it selects which branch
     * initListeners takes for focus wiring.
     */
    private var clearOption: CLEAR = CLEAR.NEVER

    private var showPassword: Boolean = false
    /**
     * Drives the error text, the status image resource, the background and the accessibility
     * announcement in update(). clear() and clearAutoComplete() reset it.
     */
    private var showError: Boolean = false

    private var showErrorBorder: Boolean = false

    private var showErrorIcon: Boolean = false
    private var loading: Boolean = false

    private var showStatus: Boolean = false

    private var showButton: Boolean = false

    /**
     * When true, clearing the field re-shows the next button.
     */
    private var actionable: Boolean = false

    private var showPasswordToggle: Boolean = false
    /**
     * Consulted by update() only when the next button is hidden.
     */
    private var editTextBorder: EditTextBorder = EditTextBorder.EDIT_TEXT_BORDER_2

    /**
     * Selects how update() announces an error: a focus event on the error view, or a delayed
     * spoken announcement through the input.
     */
    private var errorAccessibilityHandled: Boolean = false

    /**
     * Inserts or removes the date separator [/] while typing in the EditText
     */
    private val mDateEntryWatcher: TextWatcher = object : TextWatcher {
        private var mDividerCharacter = "/"
        // Guards against re-entry. The setText call below fires onTextChanged again, so the flag
        // is set first; the nested call then only resets it and returns.
        private var edited = false

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            if (edited) {
                edited = false
                return
            }

            // Keeps at most 10 characters, which is two digits, a slash, two digits, a slash and
            // four digits.
            var workingText = editTextView.text.toString().run {
                if (editTextView.text.length >= 10) {
                    substring(0, 10)
                } else this
            }
            val beforeDeleteIndex: Int = 2
            val afterDeleteIndex: Int = 5

            // Example of typing: "1" then "2" gives text "12" with start=1 and before=0, so a
            // slash is appended, giving "12/". Example of deleting: backspace on "12/" gives "12"
            // with start=2 and before=1, so the else branch drops the last digit, giving "1".
            // Deleting a divider therefore also removes the digit before it.
            if (workingText.length == beforeDeleteIndex) {
                if (before <= beforeDeleteIndex && start < beforeDeleteIndex) {
                    workingText += mDividerCharacter
                } else {
                    workingText = workingText.dropLast(1)
                }
            }
            // This is the same rule at the second divider. Typing the fourth digit turns "12/34"
            // into "12/34/".
            if (workingText.length == afterDeleteIndex) {
                if (before <= afterDeleteIndex && start < afterDeleteIndex) {
                    workingText += mDividerCharacter
                } else {
                    workingText = workingText.dropLast(1)
                }
            }

            edited = true
            // The whole text is replaced and the cursor is moved to the end, so an edit in the
            // middle of the text also moves the cursor to the end.
            editTextView.setText(workingText)
            editTextView.setSelection(editTextView.text.length)
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Both constructors need an AttributeSet because init reads every setting from styled
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * The order of steps matters here. The autocomplete flag is set first because later steps
     * branch on it. lines and imeOption are read before setInputType uses them. update() runs
     * before initListeners(), and the TypedArray is recycled last.
     */
    fun init(context: Context, attrs: AttributeSet) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot set to true, the inflated children are added directly to this
        // RelativeLayout.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.core_ui_formed_edittext_layout,
            this,
            true
        )

        errorMessageView = binding.errorMessage
        errorIconView = binding.errorIcon
        labelView = binding.labelText
        editTextView = binding.editText
        autoCompleteTextView = binding.autoComplete
        progressBarView = binding.progressBar
        imageStatusView = binding.statusImage
        btnNextView = binding.btnNext
        passwordToggleView = binding.passwordToggles
        editTextLayoutView = binding.editTextLayout

        rightPadding = editTextView.paddingRight

        extraPaddingRight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            context.resources.displayMetrics
        ).toInt()

        // Every getX call below reads from this TypedArray, so it must stay unrecycled until the
        // end of init.
        val custom = context.theme.obtainStyledAttributes(attrs, R.styleable.FormEditText, 0, 0)
        //setAutoCompleteEditText
        val shouldShowAutoCompleteTextView = custom.getBoolean(R.styleable.FormEditText_autoCompleteEditText, false)
        this.setAutoCompleteEditText(shouldShowAutoCompleteTextView)

        //setAutoCompleteEditTextHintTextColor
        val autoCompleteEditTextHintTextColor: Int = custom.getInt(
                R.styleable.FormEditText_autoCompleteEditTextHintTextColor,
                ContextCompat.getColor(context, R.color.uma_tertiary_3)
        )
        this.setAutoCompleteEditTextHintTextColor(autoCompleteEditTextHintTextColor)

        //labelName
        val labelName = custom.getString(R.styleable.FormEditText_labelName)
        labelView.text = labelName

        //errorMessage
        val errorMessage = custom.getString(R.styleable.FormEditText_errorMessage)
        errorMessageView.text = errorMessage

        //value
        val value = custom.getString(R.styleable.FormEditText_value)
        editTextView.setText(value)

        //hint
        val hint = custom.getString(R.styleable.FormEditText_hint)
        editTextView.hint = hint

        //autocomplete text
        autoCompleteTextView.setText(value)
        autoCompleteTextView.hint = hint

        //clear
        val clear = custom.getInt(R.styleable.FormEditText_clear, 0)
        // The attribute's integer is used as the enum ordinal: 0 is NEVER, 1 is ALWAYS and 2 is
        // ON_ERROR. The attribute's values must therefore follow the declaration order.
        clearOption = CLEAR.values()[clear]

        //lines
        lines = custom.getInt(R.styleable.FormEditText_android_lines, -1)

        //labelStyle
        val labelStyle = custom.getInt(R.styleable.FormEditText_labelStyleEnum, 0)
        // A missing attribute gives index 0, which is BOLD, even though the field itself starts as
        // NORMAL. Only NORMAL changes the typeface, in initListeners.
        labelStyleOption = TextStyle.values()[labelStyle]

        //maxLength
        val maxLength = custom.getInt(R.styleable.FormEditText_android_maxLength, -1)
        // -1 stands for "attribute absent" and leaves the filters unchanged.
        this.setMaxLength(maxLength)

        //maxLines
        val maxLines = custom.getInt(R.styleable.FormEditText_android_maxLines, -1)
        this.setMaxLines(maxLines)

        //formEditTextImeOption
        imeOption = custom.getInt(R.styleable.FormEditText_android_imeOptions, 0)
        this.setImeOptions(imeOption)

        if (shouldShowAutoCompleteTextView) {
            this.setAutoCompleteImeOptions(imeOption)
        }


        //autoComplete maxLength and maxLines
        if (shouldShowAutoCompleteTextView) {
            this.setAutoCompleteMaxLength(custom.getInt(R.styleable.FormEditText_android_maxLength, -1))
            this.setAutoCompleteMaxLines(custom.getInt(R.styleable.FormEditText_android_maxLines, -1))
        }

        //formEditTextTextColor
        if (shouldShowAutoCompleteTextView) {
            val formEditTextTextColor: Int = custom.getInt(
                    R.styleable.FormEditText_edittextTextColor,
                    ContextCompat.getColor(context, R.color.coreui_charcoal)
            )
            this.setAutoCompleteTextColor(formEditTextTextColor)
            // When present, this value replaces the shared value set above, and setting it also
            // dismisses the suggestion dropdown.
            val value = custom.getString(R.styleable.FormEditText_autoCompleteEditTextValue)
            setAutoCompleteEditTextValue(value)
        }

        //formInputType
        val inputType = custom.getInt(R.styleable.FormEditText_android_inputType, 0)
        // For phone, date and multi-line types this also attaches watchers or changes the layout;
        // see setInputType.
        this.setInputType(inputType)

        //showError
        showError = custom.getBoolean(R.styleable.FormEditText_showError, false)
        showErrorBorder = custom.getBoolean(R.styleable.FormEditText_showErrorBorder, false)

        // The default 3 is Gravity.LEFT.
        errorMessageView.gravity =
            custom.getInt(R.styleable.FormEditText_errorMessageLayoutGravity, 3)

        //showStatus
        showStatus = custom.getBoolean(R.styleable.FormEditText_showStatus, false)

        //showButton
        showButton = custom.getBoolean(R.styleable.FormEditText_showButton, false)

        //actionable
        actionable = custom.getBoolean(R.styleable.FormEditText_actionable, false)

        //showPasswordToggle
        showPasswordToggle = custom.getBoolean(R.styleable.FormEditText_showPasswordToggle, false)

        //label bottom margin
        val margin: Int =
            custom.getInteger(R.styleable.FormEditText_labelNameBottomMargin, -1)
        // The raw integer becomes a margin in pixels, and -1 keeps the layout's margin.
        setLabelBottomMargin(margin)

        //nextButtoncolor
        nextButtonColor = custom.getInt(
                R.styleable.FormEditText_nextButtonColor,
                ContextCompat.getColor(context, R.color.coreui_charcoal)
        )

        //nextButtonIcon id
        nextButtonIcon =
            custom.getResourceId(R.styleable.FormEditText_nextButtonIcon, R.drawable.coreui_ic_arrow_forward)
        // The color is applied as the button's background, not as an icon tint.
        if (custom.hasValue(R.styleable.FormEditText_nextButtonColor)) nextButtonColor?.let { setNextButtonColor(it) }
        if (custom.hasValue(R.styleable.FormEditText_nextButtonIcon)) nextButtonIcon?.let { btnNextView.setImageResource(it) }

        //labelForEditText label id
        labelForEditText =
            custom.getResourceId(R.styleable.FormEditText_labelForEditText, 0)

        fieldRequired =
            custom.getBoolean(R.styleable.FormEditText_fieldRequired, false)

        //is editable(focusableAndTouchable) flag
        val isEditableFlag: Boolean = custom.getBoolean(R.styleable.FormEditText_isEditable,true)
        // false disables the inner EditText entirely, so it takes neither focus nor touch.
        setIsEditable(isEditableFlag)

        val disableCopyPaste: Boolean = custom.getBoolean(R.styleable.FormEditText_disableCopyPaste,false)
        setDisableCopyPaste(disableCopyPaste)

        //labelTextColor
        val labelTextColor: Int = custom.getInt(
                R.styleable.FormEditText_labelTextColor,
                ContextCompat.getColor(context, R.color.coreui_charcoal)
        )
        setLabelTextColor(labelTextColor)

        //edittextlayout top margin
        val editTextLayoutTopMargin = custom.getInt(R.styleable.FormEditText_editTextLayoutTopMargin, 16)
        // The default of 16 is assigned directly as a pixel margin, with no dp conversion.
        setEditTextLayoutTopMargin(editTextLayoutTopMargin)

        //edittextTextColor
        val edittextTextColor: Int = custom.getInt(
                R.styleable.FormEditText_edittextTextColor,
                ContextCompat.getColor(context, R.color.coreui_charcoal)
        )
        setEditTextColor(edittextTextColor)

        //formEditTextHintTextColor
        val formEditTextHintTextColor: Int = custom.getInt(
                R.styleable.FormEditText_editTextHintTextColor,
                ContextCompat.getColor(context, R.color.uma_tertiary_3)
        )
        setEditTextHintTextColor(formEditTextHintTextColor)

        //EditTextBorder
        val editTextBorder = custom.getInt(R.styleable.FormEditText_editTextBorder, 1)
        // A missing attribute gives index 1, which is EDIT_TEXT_BORDER_2, matching the field's
        // initial value.
        this.editTextBorder = EditTextBorder.values()[editTextBorder]

        errorAccessibilityHandled = custom.getBoolean(R.styleable.FormEditText_errorAccessibilityHandled, false)

        //Show alert icon
        showAlertIcon = custom.getBoolean(R.styleable.FormEditText_showEnableAlertIcon, false)

        // The alert icon is hidden first; update() shows it again only when showError is set.
        enableAlertIcon(GONE)
        update()
        initListeners()

        custom.recycle()
    }

    /**
     * Passes the visibility to the error message's leftDrawable helper. It does nothing when
     * showAlertIcon is false.
     */
    private fun enableAlertIcon(viewVisibility: Int) {
        if (showAlertIcon) {
            errorMessageView.run {
                leftDrawable(viewVisibility)
            }
        }
    }

    enum class CLEAR {
        /** Never show clear (**default**) */
        NEVER,

        /** Always show clear */
        ALWAYS,

        /** Only show the clear option when needed to toggle between success and error state.
         * **Depends on [update] being called when the current status is set.** */
        ON_ERROR
    }

    /**
     * Selects which pair of normal and error background drawables update() uses when the next
     * button is hidden.
     */
    enum class EditTextBorder {
        EDIT_TEXT_BORDER_1,

        EDIT_TEXT_BORDER_2
    }

    enum class TextStyle {
        /** Bold Text (**default**) */
        BOLD,
        /** Normal Text */
        NORMAL,
    }

    /**
     * null is treated as editable.
     */
    private fun setIsEditable(isEditable: Boolean?){
        this.editTextView.isEnabled = isEditable ?: true
    }

    /**
     * Disabling long-click and returning false from onCreateActionMode keeps the selection menu
     * (copy, paste) from opening. Passing false does not undo an earlier true.
     */
    private fun setDisableCopyPaste(disableCopyPaste: Boolean?){
        if(disableCopyPaste == true){
            this.editTextView.setLongClickable(false)
            this.editTextView.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) {}
            })
        }

    }

    /**
     * The LayoutParams are mutated in place, and the cast requires the label to sit in a
     * RelativeLayout. The value is in pixels, and -1 means no change.
     */
    private fun setLabelBottomMargin(bottomMarginValue: Int) {
        if (bottomMarginValue != -1) {
            val params: LayoutParams = this.labelView.layoutParams as LayoutParams
            params.bottomMargin = bottomMarginValue
        }
    }

    /**
     * null maps to 0, meaning no external label. The new id only takes effect at the next
     * onAttachedToWindow.
     */
    fun setLabelForEditText(label: Int?) {
        this.labelForEditText = label ?: 0
    }

    fun setLabelTextColor(color: Int) {
        this.labelView.setTextColor(color)
    }

    fun setEditTextColor(color: Int) {
        this.editTextView.setTextColor(color)
    }

    fun setAutoCompleteTextColor(color: Int) {
        this.autoCompleteTextView.setTextColor(color)
    }

    fun setEditTextHintTextColor(color: Int) {
        this.editTextView.setHintTextColor(color)
    }

    fun setAutoCompleteEditTextHintTextColor(color: Int) {
        this.autoCompleteTextView.setHintTextColor(color)
    }

    /**
     * The LayoutParams object is mutated in place with a pixel value, and the cast requires
     * RelativeLayout params.
     */
    fun setEditTextLayoutTopMargin(margin: Int) {
        val params: LayoutParams = this.editTextLayoutView.layoutParams as LayoutParams
        params.topMargin = margin
    }

    /**
     * Runs on every attach. The lookup searches the whole view hierarchy from the root, and its
     * result is used only when the id is non-zero and resolves to a TextView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        /*
            Associate a label with the field for accessibility: a TextView given through
            the "labelForEditText" attribute is linked via an accessibility delegate,
            otherwise the own label view is used.
         */
        val labelFormEditText = rootView.findViewById<View>(this.labelForEditText)

        if (this.labelForEditText != 0 && labelFormEditText is TextView) {
            ViewCompat.setAccessibilityDelegate(
                editTextView,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // Screen readers then announce the external TextView as the field's label.
                        info.setLabeledBy(labelFormEditText)
                    }
                }
            )
        }else{
            // Otherwise the internal label points at the EditText through labelFor.
            labelView.labelFor = editTextView.id
        }

        if(shouldShowAutoCompleteTextView){
            if (this.labelForEditText != 0 && labelFormEditText is TextView) {
                ViewCompat.setAccessibilityDelegate(
                    autoCompleteTextView,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.setLabeledBy(labelFormEditText)
                        }
                    }
                )
            }else{
                // labelFor can point at only one view, so in autocomplete mode this overrides the
                // EditText link set above.
                labelView.labelFor = autoCompleteTextView.id
            }
        }

    }

    /**
     * Recomputes every visual state from the flags and can be called repeatedly. Each call made
     * while showError is true sends the error announcement again.
     */
    fun update() {
        editTextView.setBackgroundColor(Color.TRANSPARENT)
        autoCompleteTextView.setBackgroundColor(Color.TRANSPARENT)
        val imageResource = if (showError) R.drawable.ic_coreui_error
        else R.drawable.ic_confirmed
        imageStatusView.setImageResource(imageResource)
        // The three strings are joined with no separators, for example label text + error string +
        // clear-input string.
        imageStatusView.contentDescription = labelView.text.toString() +
            context.getString(if (showError) R.string.error else R.string.validate) +
            context.getString(R.string.clear_input)
        imageStatusView.visibility = if (showStatus) VISIBLE else GONE
        progressBarView.visibility = if (loading) VISIBLE else GONE
        errorMessageView.visibility = if (showError) VISIBLE else GONE
        enableAlertIcon(if (showError) VISIBLE else GONE)  // Alert icon to show before error message
        errorIconView.visibility = if (showError && showErrorIcon) VISIBLE else GONE

        // Without the handled flag, the error view receives the focus event. With it, the input
        // receives focus and its error text is announced 500 ms later, after the focus event.
        if (showError && !errorAccessibilityHandled) {
            errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }else if(showError && errorAccessibilityHandled) {

            editTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            editTextView.postDelayed({
                @Suppress("DEPRECATION")
                editTextView.announceForAccessibility(errorMessageView.text)
            }, 500)
        }

        btnNextView.visibility = if (showButton) VISIBLE else GONE
        // An empty label hides the label view, so no gap is left above the input.
        labelView.visibility = if (labelView.text.isNotEmpty()) VISIBLE else GONE

        // Precedence for the border: a shown button with an error border gets the error border; a
        // shown button alone gets the border without radius; otherwise editTextBorder picks the
        // pair and showError picks within it. showErrorBorder matters only while the button is
        // shown.
        if (showButton && showErrorBorder) {
            editTextLayoutView.setBackgroundResource(R.drawable.edittext_border_radius_error)
        } else if (showButton) {
            editTextLayoutView.setBackgroundResource(R.drawable.edittext_border_radius_no_radius)
        } else {
            if (editTextBorder == EditTextBorder.EDIT_TEXT_BORDER_1) {
                editTextLayoutView.setBackgroundResource(
                    if (showError) R.drawable.error_edittext_shape else R.drawable.edittext_shape
                )
            } else {
                editTextLayoutView.setBackgroundResource(
                    if (showError) R.drawable.edittext_border_radius_error else R.drawable.edittext_border_radius
                )
            }
        }


        // setBackgroundResource applies the drawable's own padding to the view, so the padding is
        // reset to zero afterwards.
        editTextLayoutView.setPadding(0, 0, 0, 0)

        // Every "*" in the label becomes the "field required" string in the spoken description.
        // For example, "Name*" becomes "Name" followed by that string, while the visible text
        // stays "Name*".
        if (fieldRequired) {
            labelView.contentDescription =
                labelView.text.toString().replace("\\*".toRegex(), resources.getString(R.string.field_required))
        }

    }

    fun setNextButtonIcon(drawable: Drawable) {
        this.btnNextView.setImageDrawable(drawable)
    }

    fun setNextButtonColor(color: Int) {
        this.btnNextView.setBackgroundColor(color)
    }

    //auto complete edit text
    fun setAutoCompleteEditText(flag: Boolean) {
        // Only toggles visibility and the flag. The autocomplete-specific attributes from init are
        // not re-applied when this is called later.
        shouldShowAutoCompleteTextView = flag

        if (flag){
            editTextView.visibility = View.GONE
            autoCompleteTextView.visibility = View.VISIBLE
        }else{
            editTextView.visibility = View.VISIBLE
            autoCompleteTextView.visibility = View.GONE
        }
    }

    //auto complete edit text
    fun setAutoCompleteEditTextValue(value: String?) {
        // Ignored unless autocomplete mode is on. Dismissing the dropdown keeps a programmatic
        // value from leaving suggestions open.
        if (shouldShowAutoCompleteTextView) {
            autoCompleteTextView.setText(value)
            autoCompleteTextView.dismissDropDown()
        }
    }

    /**
     * The branches are exclusive. A clear option other than NEVER wires the clear-on-click handler
     * plus focus lambdas that read focusListener at event time. Otherwise, an already-set listener
     * is attached directly. With NEVER and no listener, no focus wiring happens here.
     */
    fun initListeners() {
        when {
            clearOption != CLEAR.NEVER -> {
                InstrumentationCallbacks.setOnClickListenerCalled(imageStatusView) {
                    this.clear()
                }

                // A view holds only one click listener, so in autocomplete mode this replaces the
                // clear() handler registered just above.
                if(shouldShowAutoCompleteTextView){
                    InstrumentationCallbacks.setOnClickListenerCalled(imageStatusView) {
                        this.clearAutoComplete()
                    }

                    InstrumentationCallbacks.setOnFocusChangeListenerCalled(autoCompleteTextView) { v: View, hasFocus: Boolean ->
                        focusListener?.onFocusChange(
                            v,
                            hasFocus
                        )
                    }
                }

                // The lambda reads focusListener when focus changes, so while the listener is null
                // nothing is forwarded.
                InstrumentationCallbacks.setOnFocusChangeListenerCalled(editTextView) { v: View, hasFocus: Boolean ->
                    focusListener?.onFocusChange(
                        v,
                        hasFocus
                    )
                }
            }
            focusListener != null -> {
                focusListener?.let { focus ->
                    InstrumentationCallbacks.setOnFocusChangeListenerCalled(editTextView, focus)

                    if(shouldShowAutoCompleteTextView){
                        InstrumentationCallbacks.setOnFocusChangeListenerCalled(autoCompleteTextView, focus)
                    }
                }
            }
        }

        // Only NORMAL forces the typeface; BOLD keeps whatever the layout defines.
        if (labelStyleOption == TextStyle.NORMAL) {
            labelView.setTypeface(null, Typeface.NORMAL)
        }

        if (showPasswordToggle) {
            // The 5 is a pixel margin, and the params are mutated in place.
            val params = imageStatusView.layoutParams as MarginLayoutParams
            params.rightMargin = 5

            // Changing transformationMethod resets the cursor, so the selection is saved before
            // the change and restored after it.
            InstrumentationCallbacks.setOnClickListenerCalled(passwordToggleView) {
                passwordToggleView.toggle()
                val selectionStart: Int = editTextView.selectionStart
                val selectionEnd: Int = editTextView.selectionEnd

                showPassword = !showPassword
                if (showPassword) {
                    editTextView.transformationMethod = null
                } else {
                    editTextView.transformationMethod = PasswordTransformationMethod()
                }
                editTextView.setSelection(selectionStart, selectionEnd)
            }

            // set the initial transformation method
            if (showPassword) {
                editTextView.transformationMethod = null
            } else {
                editTextView.transformationMethod = PasswordTransformationMethod()
            }
            // The toggle's visibility and spoken description are refreshed only on text changes.
            // It is shown only while the input is non-empty.
            editTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    passwordToggleView.contentDescription = context.getString(
                        if (showPassword) R.string.coreui_hide_password else R.string.coreui_show_password
                    )
                    passwordToggleView.visibility = if (s.isNotEmpty()) VISIBLE else GONE
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    /**
     * ON_ERROR acts only while an error is shown, and ALWAYS acts every time. Both reset the text,
     * the error and the status flags, re-show the button when the field is actionable, and call
     * update(). Only the EditText is cleared here.
     */
    fun clear() {
        when {
            clearOption === CLEAR.ON_ERROR -> {
                if (showError) {
                    editTextView.setText("")
                    errorMessageView.text = ""
                    enableAlertIcon(GONE)
                    showStatus = false
                    showError = false
                    showErrorBorder = false
                    if (actionable) {
                        showButton = true
                    }
                    update()
                }
            }
            clearOption === CLEAR.ALWAYS -> {
                editTextView.setText("")
                errorMessageView.text = ""
                enableAlertIcon(GONE)
                enableAlertIcon(GONE)
                showStatus = false
                showError = false
                showErrorBorder = false
                if (actionable) {
                    showButton = true
                }
                update()
            }
        }
    }

    //auto complete text view
    fun clearAutoComplete() {
        when {
            // && binds tighter than ||, so this reads as (ON_ERROR and showError) or ALWAYS,
            // matching the rules in clear().
            clearOption === CLEAR.ON_ERROR && showError || clearOption === CLEAR.ALWAYS -> {
                autoCompleteTextView.setText("")
                errorMessageView.text = ""
                enableAlertIcon(GONE)
                showStatus = false
                showError = false
                showErrorBorder = false

                if (actionable) {
                    showButton = true
                }
                update()
            }
        }
    }


    /**
     * Affects only the EditText. The autocomplete input gets its action only from init.
     */
    fun setImeOptions(imeOptions: Int) {
        editTextView.imeOptions =
            imeOptions
    }

    //auto complete ime options
    private fun setAutoCompleteImeOptions(imeOptions: Int) {
        autoCompleteTextView.imeOptions =
                imeOptions
    }



    /**
     * Each call adds a watcher for phone or date types, and watchers from earlier calls stay
     * attached. The phone formatter uses the US country code.
     */
    fun setInputType(inputType: Int) {
        editTextView.inputType = inputType
        when (inputType) {
            InputType.TYPE_CLASS_PHONE -> {
                editTextView.addTextChangedListener(
                    PhoneNumberFormattingTextWatcher(Locale.US.country)
                )
            }
            InputType.TYPE_CLASS_DATETIME -> {
                editTextView.addTextChangedListener(mDateEntryWatcher)
            }
            // This matches only the exact combination of class text and the multi-line flag. With
            // lines at -1 the height is a fixed dimension; otherwise it wraps to the given line
            // count. For IME_ACTION_NEXT, setRawInputType reports plain single-line text to the
            // keyboard, so it offers Next instead of a newline key while the view keeps its height
            // and top gravity.
            InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT -> {
                val params = editTextView.layoutParams
                if (lines == -1) {
                    params.height = resources.getDimension(R.dimen.coreui_height_158).toInt()
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    editTextView.setLines(lines)
                }
                if (imeOption == EditorInfo.IME_ACTION_NEXT) {
                    editTextView.imeOptions = imeOption
                    editTextView.setRawInputType(InputType.TYPE_CLASS_TEXT)
                }
                editTextView.layoutParams = params
                editTextView.gravity = Gravity.TOP
            }
        }
    }

    /**
     * Appends a LengthFilter and keeps the existing filters. For example, an empty filter array
     * becomes one LengthFilter(maxLength). Repeated calls stack filters, and the smallest limit
     * wins.
     */
    fun setMaxLength(maxLength: Int) {
        // Set the maxLength
        if (maxLength != -1) {
            val filters = editTextView.filters
            val newFilters = Arrays.copyOf(filters, filters.size + 1)
            newFilters[filters.size] = InputFilter.LengthFilter(maxLength)
            editTextView.filters = newFilters
        }
    }

    fun setAutoCompleteMaxLength(maxLength: Int) {
        // Set the maxLength
        if (maxLength != -1) {
            val filters = autoCompleteTextView.filters
            val newFilters = Arrays.copyOf(filters, filters.size + 1)
            newFilters[filters.size] = InputFilter.LengthFilter(maxLength)
            autoCompleteTextView.filters = newFilters
        }
    }

    /**
     * -1 leaves the current maxLines unchanged.
     */
    fun setMaxLines(maxLines: Int) {
        if (maxLines != -1) {
            editTextView.setMaxLines(maxLines)
        }
    }

    private fun setAutoCompleteMaxLines(maxLines: Int) {
        if (maxLines != -1) {
            autoCompleteTextView.setMaxLines(maxLines)
        }
    }

    /**
     * Registered only on the EditText, not on the autocomplete input.
     */
    fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        editTextView.setOnEditorActionListener(l)
    }

    //auto complete
    fun setOnItemClickListener(l: AdapterView.OnItemClickListener) {
        // Fires when the user picks an autocomplete suggestion.
        autoCompleteTextView.onItemClickListener = l
    }

    fun setOnBtnClickListener(l: View.OnClickListener){
        InstrumentationCallbacks.setOnClickListenerCalled(btnNextView, l)
    }

    /**
     * Overrides View's method, so the container's own focus is never listened to. The listener is
     * forwarded to the inner inputs, and to the autocomplete input only if autocomplete mode is
     * already on.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        focusListener = l
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(editTextView, focusListener)
        if(shouldShowAutoCompleteTextView){
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(autoCompleteTextView, focusListener)
        }
    }

    fun setActionable(actionable: Boolean) {
        // Read by clear() and clearAutoComplete() to decide whether to show the next button again.
        this.actionable = actionable
    }

    fun setErrorAccessibilityHandled(isHandled: Boolean) {
        errorAccessibilityHandled = isHandled
    }

    fun setFieldRequired(fieldRequired: Boolean) {
        this.fieldRequired = fieldRequired
    }

    fun setLoading(loading: Boolean) {
        // Shows the progress bar at the next update().
        this.loading = loading
    }

    fun setShowButton(showButton: Boolean) {
        this.showButton = showButton
    }

    fun setShowError(showError: Boolean) {
        // Takes effect only at the next update(), which also sends the error announcement.
        this.showError = showError
    }

    fun setShowErrorBorder(showErrorBorder: Boolean) {
        this.showErrorBorder = showErrorBorder
    }

    fun setShowErrorIcon(showErrorIcon: Boolean) {
        // The icon is visible only while showError is also true.
        this.showErrorIcon = showErrorIcon
    }

    fun setShowPasswordToggle(showPasswordToggle: Boolean) {
        // Read only by initListeners, which runs during init. Setting this afterwards does not
        // wire the toggle.
        this.showPasswordToggle = showPasswordToggle
    }

    fun setShowStatus(showStatus: Boolean) {
        // Takes effect at the next update().
        this.showStatus = showStatus
    }

}
