/*
 * Wraps an EditTextPicker in a composite form field with a label, status icon, progress bar, error
 * text, next button and password toggle, all inflated into this RelativeLayout. init binds the
 * child views, reads the FormEditText styled attributes and pushes them into the inner edit text,
 * then calls update() and initListeners(). update() derives every visibility, description and
 * border from the public flags, so a caller that changes showError, showStatus, loading or
 * showButton must call update() afterwards. setBirthdayDateEditText turns on a themed border,
 * reserves space for the error row and forwards back-key releases to backPressListener.
 */
package com.dornerel.coreui.customviews

import android.content.Context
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
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dornerel.coreui.EditTextPicker
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiDateEdittextLayoutBinding
import java.util.Locale

class DateEditText : RelativeLayout {

    /**
     * When true and no error is shown, update() makes the error row INVISIBLE instead of GONE, so
     * it keeps its space; only setBirthdayDateEditText sets it.
     */
    private var errorMessageVisibility = false
    /**
     * Selects the themed border branch in update(), which applies only while the next button is
     * hidden.
     */
    private var displayBorderTheme = false
    /**
     * init picks a value by its position, so the attribute integer maps 0 to NEVER, 1 to ALWAYS
     * and 2 to ON_ERROR.
     */
    enum class CLEAR {
        NEVER, ALWAYS, ON_ERROR
    }

    /**
     * Mapped by position like CLEAR: 0 is BOLD, 1 is NORMAL. Only NORMAL changes the label; BOLD
     * leaves the typeface from the layout.
     */
    enum class TextStyle {
        BOLD, NORMAL
    }

    lateinit var labelView: TextView
    lateinit var editTextView: EditTextPicker
    /**
     * 5dp converted to pixels in init; at a density of 2.0 this is 10.
     */
    var extraPaddingRight = 0
    /**
     * Holds the inner edit text's right padding as inflated, captured before any other setup runs.
     */
    var rightPadding = 0
    private lateinit var clearOption: CLEAR
    private lateinit var labelStyleOption: TextStyle
    private var isEditable=true

    lateinit var passwordToggleView: CoreCheckableImageView
    lateinit var imageStatusView: ImageView
    lateinit var progressBarView: ProgressBar
    lateinit var errorMessageView: TextView
    lateinit var btnNextView: ImageButton

    // adjustable components
    var showButton: Boolean = false
    /**
     * Setting these flags only records state; nothing changes on screen until update() runs.
     */
    var showError: Boolean = false
    var loading: Boolean = false
    var showStatus: Boolean = false
    var showPasswordToggle: Boolean = false
    /**
     * Stays -1 when the attribute is absent; init reads it before setInputType so the multi-line
     * branch sees it.
     */
    private var lines: Int = 0
    /**
     * Starts false, so a password field begins masked.
     */
    private var showPassword: Boolean = false
    /**
     * When true, clear() shows the next button again after resetting the field.
     */
    var actionable = false
    /**
     * Holds a resolved color value that setNextButtonColor passes to setBackgroundColor.
     */
    private var nextButtonColor: Int ?= null
    private var nextButtonIcon: Int ?= null

    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null

    lateinit var binding: CoreUiDateEdittextLayoutBinding
    /**
     * View id of an external label found from the root view on attach; 0 means none.
     */
    var labelForEditText = 0
    /**
     * When true, update() swaps the asterisks in the label's content description for the
     * required-field text.
     */
    var fieldRequired = false

    /**
     * Kept so that focus events can be forwarded to it from the inner edit text.
     */
    private var focusListener: View.OnFocusChangeListener? = null

    var backPressListener: OnBackPressListener? = null
    /**
     * Gates the back-key callback in dispatchKeyEventPreIme; only setBirthdayDateEditText enables
     * it.
     */
    private var handleBackKeyPress: Boolean = false


    interface OnBackPressListener {
        fun onBackKeyPressed()
    }

    /**
     * Chooses SSN wording instead of password wording for the toggle's content description.
     */
    private var isSSN = false


    /**
     * Both constructors require an AttributeSet and run the same init.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * Inflating with this view as the root attaches the children to this layout and returns this
     * view.
     */
    fun getLayoutView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.core_ui_date_edittext_layout, this)
    }

    /**
     * The order matters: the views are bound first because every setter below uses them, lines is
     * read before setInputType, the flags are read before update(), and initListeners runs last
     * because it depends on clearOption, labelStyleOption and showPasswordToggle.
     */
    fun init(context: Context, attrs: AttributeSet) {
        binding = CoreUiDateEdittextLayoutBinding.bind(getLayoutView(context))
        errorMessageView = findViewById(R.id.error_message)
        labelView = findViewById(R.id.label_text)
        editTextView = findViewById(R.id.edit_text)
        progressBarView = findViewById(R.id.progress_bar)
        imageStatusView = findViewById(R.id.status_image)
        btnNextView = findViewById(R.id.btn_next)
        passwordToggleView = findViewById(R.id.password_toggles)

        rightPadding = editTextView.paddingRight
        extraPaddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
                context.resources.displayMetrics).toInt()

        // With a default style attribute and resource of 0, only values from XML and the theme
        // apply.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.FormEditText, 0, 0)
        labelView.text = ta.getString(R.styleable.FormEditText_labelName)
        errorMessageView.text = ta.getString(R.styleable.FormEditText_errorMessage)
        editTextView.setText(ta.getString(R.styleable.FormEditText_value))
        editTextView.hint = ta.getString(R.styleable.FormEditText_hint)
        clearOption = CLEAR.values()[ta.getInt(R.styleable.FormEditText_clear, 0)]
        lines = ta.getInt(R.styleable.FormEditText_android_lines, -1)
        labelStyleOption = TextStyle.values()[ta.getInt(R.styleable.FormEditText_labelStyleEnum, 0)]
        // A default of -1 means the limit is left alone, because setMaxLength and setMaxLines skip
        // -1.
        setMaxLength(ta.getInt(R.styleable.FormEditText_android_maxLength, -1))
        setMaxLines(ta.getInt(R.styleable.FormEditText_android_maxLines, -1))
        setImeOptions(ta.getInt(R.styleable.FormEditText_android_imeOptions, 0))
        // An absent inputType reads as 0, which matches neither branch in setInputType.
        setInputType(ta.getInt(R.styleable.FormEditText_android_inputType, 0))

        showError = ta.getBoolean(R.styleable.FormEditText_showError, false)
        showStatus = ta.getBoolean(R.styleable.FormEditText_showStatus, false)
        showButton = ta.getBoolean(R.styleable.FormEditText_showButton, false)
        actionable = ta.getBoolean(R.styleable.FormEditText_actionable, false)
        showPasswordToggle = ta.getBoolean(R.styleable.FormEditText_showPasswordToggle, false)
        setLabelBottomMargin(ta.getInteger(R.styleable.FormEditText_labelNameBottomMargin, -1))

        // The charcoal default lives only in the field; the button is recolored only when the
        // attribute is actually present.
        nextButtonColor = ta.getInt(R.styleable.FormEditText_nextButtonColor, ContextCompat.getColor(context, R.color.coreui_charcoal))
        nextButtonIcon = ta.getResourceId(R.styleable.FormEditText_nextButtonIcon, R.drawable.coreui_ic_arrow_forward)
        // Without these hasValue checks, the layout's own button color and icon would be
        // overwritten by the defaults.
        if (ta.hasValue(R.styleable.FormEditText_nextButtonColor)) nextButtonColor?.let { setNextButtonColor(it) }
        if (ta.hasValue(R.styleable.FormEditText_nextButtonIcon)) nextButtonIcon?.let { btnNextView.setImageResource(it) }

        setLabelForEditText(ta.getResourceId(R.styleable.FormEditText_labelForEditText, 0))

        fieldRequired = ta.getBoolean(R.styleable.FormEditText_fieldRequired, false)

        setIsEditable(ta.getBoolean(R.styleable.FormEditText_isEditable,true))

        setDisableCopyPaste(ta.getBoolean(R.styleable.FormEditText_disableCopyPaste, false))

        setIsSSN(ta.getBoolean(R.styleable.FormEditText_isSSN,false))

        setAnnounceForAccessibility(ta.getString(R.styleable.FormEditText_announceForAccessibility))

        update()
        initListeners()
        ta.recycle()
    }

    private fun setIsEditable(isEditable: Boolean?) {
        editTextView.isEnabled=isEditable?:true
    }

    /**
     * Sends the announcement once, during init.
     */
    private fun setAnnounceForAccessibility(message: String?) {
        editTextView.announceForAccessibility(message)
    }


    /**
     * Changes only flags, mask, gravity and colors; the themed border and the reserved error row
     * appear on the next update() call.
     */
    fun setBirthdayDateEditText(){
        displayBorderTheme = true
        errorMessageVisibility = true
        handleBackKeyPress=true
        editTextView.setMask(context.getString(R.string.mask_date_without_year))
        editTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        editTextView.setTextColor(resources.getColor(R.color.uma_primary_1))
        errorMessageView.setTextColor(resources.getColor(R.color.uma_coreui_error_text_color))
    }

    /**
     * Does nothing for null or false. For true, it turns off long-click and paste on the inner
     * edit text and installs a selection callback whose onCreateActionMode returns false, so no
     * copy or paste menu opens.
     */
    private fun setDisableCopyPaste(disableCopyPaste: Boolean?) {
                  disableCopyPaste?.apply {
            if (this){
                editTextView.isLongClickable = false
                editTextView.disableMask()
                editTextView.setDisablePaste(true)
                // Suppress the text selection action mode so copy/paste is not offered
                editTextView.customSelectionActionModeCallback = object : ActionMode.Callback {
                    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                    override fun onDestroyActionMode(mode: ActionMode?) {
                    }
                }
                editTextView.invalidate()
            }
        }
    }

    /**
     * -1 keeps the layout's margin. The value is read with getInteger, so it is in raw pixels.
     */
    private fun setLabelBottomMargin(bottomMarginValue: Int) {
        if (bottomMarginValue != -1) {
            (binding.labelText.layoutParams as LayoutParams).bottomMargin = bottomMarginValue;
        }
    }

    /**
     * Null is stored as 0, which means no external label.
     */
    fun setLabelForEditText(label: Int?) {
        labelForEditText = label ?: 0
    }

    /**
     * The lookup waits for attachment because the external label may live anywhere under rootView.
     * If the id is 0 or the view is not a TextView, the internal label is tied to the edit text
     * through labelFor.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val labelEasyView = rootView.findViewById<View>(labelForEditText)
        if (labelForEditText != 0 && labelEasyView is TextView) {
            // The delegate adds labeledBy each time the node info for the edit text is
            // initialized.
            ViewCompat.setAccessibilityDelegate(editTextView, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.setLabeledBy(labelEasyView)
                }
            })
        }else{
            labelView.labelFor = editTextView.id
        }
    }

    fun update() {
        // Transparent, so the border comes from the background of editTextLayout.
        editTextView.setBackgroundColor(0x00000000)

        imageStatusView.setImageResource(if (showError) R.drawable.ic_coreui_error else R.drawable.ic_confirmed)
        // The label text and the error or validate string are joined with no separator.
        imageStatusView.contentDescription = labelView.text.toString()+ context.getString(if (showError) R.string.error else  R.string.validate)
        imageStatusView.visibility = if (showStatus) View.VISIBLE else View.GONE

        progressBarView.visibility = if (loading) View.VISIBLE else View.GONE

        // Three states: visible on error; INVISIBLE in birthday mode so the row keeps its height;
        // GONE otherwise.
        errorMessageView.visibility = if (showError) View.VISIBLE else if (errorMessageVisibility) View.INVISIBLE else View.GONE

        btnNextView.visibility = if (showButton) View.VISIBLE else View.GONE
        labelView.visibility = if (labelView.text.isNotEmpty()) View.VISIBLE else View.GONE

        // Priority: a visible next button wins, then the themed border, then the plain normal or
        // error border.
        if (showButton) {
            binding.editTextLayout.setBackgroundResource(R.drawable.edittext_border_radius_no_radius)
        } else if(displayBorderTheme){
            // Checked in order: an error gives the error border; empty text or a length of exactly
            // 7 gives the grey border; anything else, such as a length of 4, gives the themed
            // border.
            val border = when{
                showError -> R.drawable.edittext_border_radius_theme_error
                editTextView.text?.isEmpty() == true -> R.drawable.edittext_grey_border_radius
                editTextView.text?.length == 7 && !showError -> R.drawable.edittext_grey_border_radius
                else -> R.drawable.edittext_border_theme_radius
            }
            binding.editTextLayout.setBackgroundResource(border)
        } else {
            binding.editTextLayout.setBackgroundResource(if (showError) R.drawable.edittext_border_radius_error else R.drawable.edittext_border_radius)
        }
        // Setting a background can apply the drawable's padding, so the padding is reset to zero
        // after every border change.
        binding.editTextLayout.setPadding(0, 0, 0, 0)

        if (fieldRequired){
            // Every literal asterisk is replaced, so "Name*" is read as "Name" followed by the
            // required-field text.
            labelView.contentDescription = labelView.text.toString().replace("\\*".toRegex(),resources.getString(R.string.field_required))
        }
    }

    fun setNextButtonIcon(drawable: Drawable) {
        btnNextView.setImageDrawable(drawable)
    }

    fun setNextButtonColor(colorId: Int) {
        btnNextView.setBackgroundColor(colorId)
    }

    /**
     * Called once from init; each call adds another text watcher when the password toggle is on.
     */
    fun initListeners() {
        if (clearOption != CLEAR.NEVER) {
            // With clearing enabled, tapping the status icon calls clear(). The focus lambda reads
            // focusListener when each event fires, so a listener set later still receives the
            // events.
            imageStatusView.setOnClickListener {
                clear()
            }
            editTextView.setOnFocusChangeListener { v, hasfocus ->
                focusListener?.onFocusChange(v, hasfocus)
            }
        } else {
            // Attaches the listener only if one is already stored; during init it is null, so
            // nothing is attached here.
            focusListener?.also {
                editTextView.onFocusChangeListener = it
            }
        }

        if (labelStyleOption == TextStyle.NORMAL) {
            labelView.setTypeface(null, Typeface.NORMAL)
        }

        if (showPasswordToggle) {
            (imageStatusView.layoutParams as MarginLayoutParams).rightMargin = 5;
            passwordToggleView.setOnClickListener {
                passwordToggleView.toggle()
                // The selection is saved before the transformation changes and restored after, so
                // the cursor stays put across the switch.
                val selectionStart = editTextView.selectionStart
                val selectionEnd = editTextView.selectionEnd
                showPassword = !showPassword
                if (showPassword) {
                    editTextView.transformationMethod = null
                } else {
                    editTextView.transformationMethod = PasswordTransformationMethod()
                }
                editTextView.setSelection(selectionStart, selectionEnd)
            }
            // Applies the starting state; because showPassword starts false, the text is masked
            // until the first toggle.
            if (showPassword) {
                editTextView.transformationMethod = null
            } else {
                editTextView.transformationMethod = PasswordTransformationMethod()
            }
            val tw = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int) {
                    // Recomputed on every text change from showPassword and isSSN: "hide" wording
                    // while the text is visible, "show" wording while it is masked.
                    passwordToggleView.contentDescription =
                        if(isSSN){
                            context.getString(if (showPassword) R.string.coreui_hide_ssn else R.string.coreui_show_ssn)

                        }else{
                            context.getString(if (showPassword) R.string.coreui_hide_password else R.string.coreui_show_password)

                        }
                    // The toggle is hidden while the field is empty.
                    passwordToggleView.visibility = if (charSequence.isNotEmpty()) View.VISIBLE else View.GONE
                }

                override fun afterTextChanged(editable: Editable) {

                }
            }

            editTextView.addTextChangedListener(tw)
        }
    }

    fun clear() {
        // Clears only for ALWAYS, or for ON_ERROR while an error is shown; NEVER does nothing. The
        // reset ends with update() so the visuals match the cleared flags.
        if ((clearOption == CLEAR.ON_ERROR && showError) || clearOption == CLEAR.ALWAYS) {
            editTextView.setText("")
            errorMessageView.text = ""
            showStatus = false
            showError = false
            if (actionable) {
                showButton = true
            }
            update()
        }
    }

    fun setImeOptions(imeOptions: Int) {
        editTextView.imeOptions = imeOptions
    }

    fun setInputType(inputType: Int) {
        editTextView.inputType = inputType
        // Matching is exact: a phone class with extra flags, or text with multi-line plus any
        // other flag, falls through both branches.
        when (inputType) {
            InputType.TYPE_CLASS_PHONE -> {

                // Formats the typed digits with US phone rules; each call to setInputType adds
                // another watcher.
                editTextView.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))
            }

            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE -> {

                    val layoutParams = editTextView.layoutParams

                    // A lines value of -1 gives a fixed height from the dimension resource;
                    // otherwise the height wraps to exactly that many lines. Both cases use top
                    // gravity.
                    if (lines == -1) {
                        layoutParams.height = resources.getDimension(R.dimen.coreui_height_158).toInt()
                    } else {
                        layoutParams.height = LayoutParams.WRAP_CONTENT
                        editTextView.setLines(lines)
                    }
                    editTextView.layoutParams = layoutParams
                    editTextView.gravity = Gravity.TOP

            }
        }
    }

    fun setMaxLength(maxLength: Int) {
        // Adds a LengthFilter after the existing filters instead of replacing them; with one
        // existing filter, the new array holds 2 and the limit sits at index 1.
        if (maxLength != -1) {
            val outList: Array<InputFilter?>
            val filters = editTextView.filters
            outList = arrayOfNulls(filters.size + 1)
            System.arraycopy(filters, 0, outList, 0, filters.size)
            val lengthFilter = InputFilter.LengthFilter(maxLength)
            outList[filters.size] = lengthFilter
            editTextView.filters = outList
        }
    }

    fun setMaxLines(maxLines: Int) {
        if (maxLines != -1) {
            editTextView.setMaxLines(maxLines)
        }
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        editTextView.setOnEditorActionListener(onEditorActionListener)
    }

    fun setOnBtnClickListener(onClickListener: View.OnClickListener) {
        btnNextView.setOnClickListener(onClickListener)
    }

    /**
     * Attaches the listener directly, which replaces any forwarding lambda set by initListeners;
     * either way, the stored listener receives the events.
     */
    override fun setOnFocusChangeListener(onfocusListener: View.OnFocusChangeListener) {
        focusListener=onfocusListener
        editTextView.setOnFocusChangeListener(focusListener)
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Runs before the input method sees the key, and only on ACTION_UP, so there is one
        // callback per press. Returning false lets the event continue, for example to close the
        // keyboard.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && handleBackKeyPress) {
            backPressListener?.onBackKeyPressed()
        }
        return false
    }

    private fun setIsSSN(isSSN: Boolean) {
        // Only stored here; the toggle's text watcher reads it.
        this.isSSN = isSSN
    }
}
