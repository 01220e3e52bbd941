/*
 * A composite text field that inflates its own layout around an inner edit text and reads its XML
 * attributes once in init. It then keeps a two-value focus state, REST or ACTIVE, in step with the
 * container background, the text colour and the right button. Error mode takes priority over the
 * state, then the pharmacy or kiosk variant, then the default look. The focus listener set in
 * init, updateUMAEdittextBorder and update() are the paths that change state and redraw; update()
 * also turns the one-shot showError request into an error label, error background and spoken
 * announcement. Many public methods forward directly to the inner edit text, and replacing its
 * focus or editor-action listener takes those paths away from this class.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible

import com.dornerel.coreui.R
import com.dornerel.coreui.util.leftDrawable

import java.util.Locale

class UMAEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    UMABaseEditText(context, attrs, defStyleAttr) {
    /**
     * REST picks the inactive background and muted text colour, ACTIVE the active ones, unless
     * error mode overrides the background.
     */
    private var editTextState: EDITTEXTSTATE = EDITTEXTSTATE.REST
    /**
     * Read by setImageTint to choose the icon tint and the right button's enabled flag; assigning
     * it alone changes nothing on screen until setImageTint runs again, for example through
     * update().
     */
    var rightButtonEnabled: Boolean = false
    /**
     * Stored when a caller replaces the inner focus listener; no other shown code reads it.
     */
    private var focusListener: OnFocusChangeListener? = null
    /**
     * Icon code from the rightIcon attribute: 0 means no right icon and no right tint, 1 arrow, 2
     * add, 3 scan, and any other non-zero value falls back to the arrow.
     */
    private var rightIcon: Int = 0
    private var umaEventListener: UmaEditTextEventChangeListener? = null
    /**
     * Assigned only when a non-null suffix is set, so it must not be read otherwise.
     */
    private lateinit var mSuffixDrawable: Drawable
    lateinit var btnRightView: ImageButton
    lateinit var leftImageView: ImageView
    lateinit var labelView: TextView
    lateinit var editTextLayout: LinearLayout
    private lateinit var mTextPaint: TextPaint
    /**
     * Suffix text drawn at the end of the value; null means no suffix drawable is installed.
     */
    private var mSuffix: String? = null
    val suffix: String?
        get() = mSuffix
    /**
     * Variant flag shared with isKioskEdittext; when both are set, pharmacy wins for resting and
     * active backgrounds, while kiosk wins for the error background and the cursor drawable.
     */
    var isPharmacyEnabled: Boolean = false
    private var showLeftImage: Boolean = false
    var isKioskEdittext: Boolean = false


    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // All setup, including the lateinit views, also happens when attrs is null; the
        // attribute defaults are then used.
        attrs.let {
            LayoutInflater.from(context)
                .inflate(R.layout.uma_core_ui_edittext_view, this)
            // These lookups must come before any attribute handling, because updateDrawables,
            // setBackgroundImage and the setters below write to these lateinit views.
            editTextLayout = findViewById(R.id.uma_edit_text_layout) as LinearLayout
            labelView = findViewById(R.id.uma_error_message) as TextView
            labelView.isVisible = false
            labelView.leftDrawable(View.GONE)
            setEditTextView(findViewById(R.id.uma_edit_text))
            btnRightView = findViewById(R.id.uma_btn_next)
            leftImageView = findViewById(R.id.uma_btn_left)
            leftImageView.isVisible = false
            val styledAttributes: TypedArray =
                context.obtainStyledAttributes(it, R.styleable.UMAEditText)

            val imeOptions = styledAttributes.getInteger(R.styleable.UMAEditText_android_imeOptions, EditorInfo.IME_NULL)
            val maxLength: Int = styledAttributes.getInteger(R.styleable.UMAEditText_android_maxLength, -1)
            val maxLines: Int = styledAttributes.getInteger(R.styleable.UMAEditText_android_maxLines, -1)
            val fontStyle = styledAttributes.getInteger(R.styleable.UMAEditText_fontName, Typeface.NORMAL)
            // The state attribute is used as an enum index: 0 gives REST and 1 gives ACTIVE, and
            // no other value has an entry.
            editTextState =
                EDITTEXTSTATE.values()[styledAttributes.getInt(R.styleable.UMAEditText_state, 0)]

            rightButtonEnabled = styledAttributes.getBoolean(R.styleable.UMAEditText_umaButtonEnable, false)
            mSuffix = styledAttributes.getString(R.styleable.UMAEditText_uma_suffix)
            val suffixSize = styledAttributes.getDimension(R.styleable.UMAEditText_uma_suffix_size, 0f)

            val hint = styledAttributes.getString(R.styleable.UMAEditText_uma_hint)
            val text = styledAttributes.getString(R.styleable.UMAEditText_android_text)
            val cursorSelection = styledAttributes.getInteger(R.styleable.UMAEditText_uma_cursor_selection, -1)
            val paddingRight16 = getDimension(R.dimen.uma_core_ui_edit_text_padding_16dp)
            val paddingTop16 = getDimension(R.dimen.uma_core_ui_edit_text_padding_16dp)
            val paddingBottom16 = getDimension(R.dimen.uma_core_ui_edit_text_padding_16dp)
            val marginSide = getDimension(R.dimen.uma_core_ui_margin_20)
            val paddingLeft = getDimension(R.dimen.uma_core_ui_edit_text_padding_17dp)

            val marginLeft = styledAttributes.getDimensionPixelOffset(R.styleable.UMAEditText_paddingLeft, paddingLeft)
            val marginRight = styledAttributes.getDimensionPixelOffset(R.styleable.UMAEditText_paddingRight, paddingRight16)
            val marginTop = styledAttributes.getDimensionPixelOffset(R.styleable.UMAEditText_paddingTop, paddingTop16)
            val marginBottom = styledAttributes.getDimensionPixelOffset(R.styleable.UMAEditText_paddingBottom,
                paddingBottom16)
            isPharmacyEnabled = styledAttributes.getBoolean(R.styleable.UMAEditText_umaPharmacy, false)
            isKioskEdittext = styledAttributes.getBoolean(R.styleable.UMAEditText_umaKiosk, false)
            setErrorMessage(
                styledAttributes.getString(
                    R.styleable.UMAEditText_umaErrorMessage)
            )
            setShowError(styledAttributes.getBoolean(R.styleable.UMAEditText_umaShowError, false))

            showLeftImage = styledAttributes.getBoolean(R.styleable.UMAEditText_showLeftIcon, false)
            rightIcon = styledAttributes.getInteger(R.styleable.UMAEditText_rightIcon, 0)
            // rightIcon is passed as both the on/off switch and the icon code, so 0 leaves the
            // right button untouched and 2 shows the add icon.
            updateDrawables(showLeftImage, rightIcon, rightIcon)

            // These margin attributes end up as the view's own padding: sides default to the 20
            // margin dimension, top and bottom to 0.
            val marginLeftR = styledAttributes.getDimensionPixelOffset(R.styleable.UMAEditText_marginLeft,
                marginSide)
            val marginRightR = styledAttributes.getDimensionPixelOffset(R.styleable.UMAEditText_marginRight,
                    marginSide)

            val marginTopR = styledAttributes.getDimensionPixelOffset(R.styleable.UMAEditText_marginTop,
                0)

            val marginBottomR = styledAttributes.getDimensionPixelOffset(R.styleable.UMAEditText_marginBottom,
                0)

            // Top margin of the inner layout inside its parent, defaulting to the 16 margin
            // dimension.
            val marginTop16 = getDimension(R.dimen.uma_core_ui_margin_16)
            val marginTopParent = styledAttributes.getDimensionPixelOffset(R.styleable.UMAEditText_marginTopParent,
                              marginTop16)

            setPadding(
                marginLeftR,
                marginTopR,
                marginRightR,
                marginBottomR,
            )
            setLayoutTopMargin(marginTopParent)


            // Text colour depends on editTextState, so it is set only after the state attribute
            // has been read.
            setValueColor()
            // The default of 1 falls through to START in dataAlignment.
            val textAlignment = styledAttributes.getInteger(R.styleable.UMAEditText_textAlignment, 1)


            setEditTextHint(hint)
            setEditTextData(text)
            setEditTextSelection(cursorSelection)
            setIMEOptions(imeOptions)
            setMaxLength(maxLength)
            setEditTextMaxLines(maxLines)

            // Input type is taken raw from the attribute and defaults to plain text; unlike
            // setTextInputType, no phone formatting watcher is added here.
            getEditTextView().inputType = styledAttributes.getInteger(R.styleable.UMAEditText_android_inputType,
                InputType.TYPE_CLASS_TEXT)

            // The fontName attribute is used as a Typeface style value on the current typeface,
            // defaulting to Typeface.NORMAL.
            getEditTextView().setTypeface(getEditTextView().typeface, fontStyle)
            dataAlignment(textAlignment)

            setBackgroundImage()
            setSuffix(mSuffix, suffixSize)

            getEditTextView().tag = getEditTextView().id
            // Losing focus returns to REST when the field is empty or has no error; every other
            // case becomes ACTIVE. Example: leaving "abc" while errorEnabled is true stays ACTIVE,
            // and the background remains the error one because setBackgroundImage checks
            // errorEnabled first.
            getEditTextView().onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus && (TextUtils.isEmpty(getValue()) || !errorEnabled)) {
                    editTextState = EDITTEXTSTATE.REST
                    setBackgroundImage()
                } else {
                    editTextState = EDITTEXTSTATE.ACTIVE
                    setBackgroundImage()
                    labelView.leftDrawable(View.GONE)
                }
                setValueColor()
                umaEventListener?.onFocusChanged(hasFocus)
            }
            // Returning false leaves the action unconsumed, so the edit text still performs its
            // default IME action after the listener is told.
            getEditTextView().setOnEditorActionListener { view, actionId, event ->
                umaEventListener?.onEditorActionListener(view, actionId, event)
                false
            }

            // setTextCursorDrawable with a resource id needs API 29, so older devices keep the
            // default cursor; the kiosk block runs after this one, so its cursor wins when both
            // flags are set.
            if (isPharmacyEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    getEditTextView().setTextCursorDrawable(R.drawable.and_coreui_cursor_drawable)
            }

            if (isKioskEdittext) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    getEditTextView().setTextCursorDrawable(R.drawable.kiosk_core_ui_cursor_drawable)
            }

            if(isKioskEdittext){
                // Runs after dataAlignment, so kiosk fields end up with the gravity set there.
                setEditTextHeight()
            }
            // Every attribute read must happen before this recycle, since the TypedArray cannot be
            // used after it.
            styledAttributes.recycle()
        }
    }

    /**
     * Casts the inner layout's params to ConstraintLayout.LayoutParams, so the inflated layout
     * must place it in a ConstraintLayout; start and end margins are kept, the top is set and the
     * bottom is reset to 0.
     */
    fun setLayoutTopMargin(topMargin: Int) {
        var lp: ConstraintLayout.LayoutParams = editTextLayout.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(lp.marginStart, topMargin, lp.marginEnd, 0)
        editTextLayout.layoutParams = lp
    }

    override fun setErrorTextView(errorText: String?) {
        setErrorMessage(errorText)
    }


    /**
     * Priority order: error mode first regardless of state, then the REST or ACTIVE drawable,
     * checking pharmacy, then kiosk, then the default. The error branch has no pharmacy variant.
     */
    private fun setBackgroundImage() {
        if (errorEnabled) {
            if (isKioskEdittext) {
                editTextLayout.setBackgroundResource(R.drawable.kiosk_core_ui_edittext_error_bg)
            } else {
                editTextLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg)
            }
        } else if (editTextState == EDITTEXTSTATE.REST) {
            if (isPharmacyEnabled) {
                editTextLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_inacitive_ci_bg)
            } else if (isKioskEdittext) {
                editTextLayout.setBackgroundResource(R.drawable.kiosk_core_ui_edittext_inactive_ci_bg)
            } else {
                editTextLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_inacitive_bg)
            }
        } else if (editTextState == EDITTEXTSTATE.ACTIVE) {
            if (isPharmacyEnabled) {
                editTextLayout.setBackgroundResource(R.drawable.pharmacy_core_ui_edittext_active_bg)
            } else if (isKioskEdittext) {
                editTextLayout.setBackgroundResource(R.drawable.kiosk_core_ui_active_bg)
            } else {
                editTextLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_active_bg)
            }
        }
    }

    /**
     * One tint serves both icons: enabled gets the pharmacy blue or the primary colour, disabled
     * the secondary variant. mutate() gives each drawable its own state so the tint does not reach
     * other users of the same resource. The right icon is tinted only when rightIcon is non-zero,
     * but its enabled flag is always synced.
     */
    private fun setImageTint() {
        var onTintColor = if (rightButtonEnabled) {
            if (isPharmacyEnabled) {
                R.color.blue_arrow_color
            } else {
                R.color.uma_primary_1
            }
        } else
            R.color.colorSecondaryVariant
        if (rightIcon != 0) {
            DrawableCompat.setTint(
                btnRightView.drawable.mutate(),
                ContextCompat.getColor(context, onTintColor)
            )
        }
        btnRightView.isEnabled = rightButtonEnabled
        if (showLeftImage) {
            DrawableCompat.setTint(
                leftImageView.drawable.mutate(),
                ContextCompat.getColor(context, onTintColor))
        }

    }

    /**
     * REST uses light gray for pharmacy and the secondary variant otherwise; ACTIVE uses black for
     * pharmacy and the primary variant otherwise. Error mode does not affect this choice.
     */
    private fun setValueColor() {
        getEditTextView().setTextColor(
            if (editTextState == EDITTEXTSTATE.REST) if (isPharmacyEnabled) ContextCompat.getColor(context,
                R.color.light_gray_CI) else ContextCompat.getColor(context,
                R.color.colorSecondaryVariant) else if (isPharmacyEnabled) ContextCompat.getColor(context,
                R.color.uma_black) else ContextCompat.getColor(context,
                R.color.colorPrimaryVariant)
        )
    }

    fun setOnUmaBtnClickListener(l: View.OnClickListener) {
        btnRightView.setOnClickListener(l)
    }

    /**
     * The first block sets label visibility from showError, except that a pharmacy field with
     * empty label text starts hidden; setErrorText can still show it when errorMessage is
     * non-null. showError is consumed here, so a second update() without a new request takes the
     * else branch, clears errorEnabled and restores the state background. The error branch also
     * disables the right button, which the final setImageTint then greys out.
     */
    override fun update() {
        if (isPharmacyEnabled && labelView.text.isNullOrEmpty()) {
            labelView.isVisible = false
            labelView.leftDrawable(View.GONE)
        } else {
            val visibility = if (showError) View.VISIBLE else View.GONE
            labelView.isVisible = this.showError
            labelView.leftDrawable(visibility)
        }
        if (showError) {
            rightButtonEnabled = false
            showError = false
            editTextLayout.setBackgroundResource(if (isKioskEdittext) R.drawable.kiosk_core_ui_edittext_error_bg else R.drawable.uma_core_ui_edittext_error_bg)
            setErrorText(errorMessage)
            // Prefixes the label with the localized error word for screen readers, then sends a
            // focus event so the error is announced.
            labelView.contentDescription = "${context.getString(R.string.error)} ${labelView.text}"
            labelView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            errorEnabled = false
            setBackgroundImage()
        }
        setImageTint()
    }


    /**
     * The drawable is installed with setCompoundDrawables and never given bounds, so its bounds
     * stay empty and it takes no width. With Align.RIGHT and x = 0, the text ends at the
     * drawable's position and extends backwards over the end of the text area, with its baseline
     * at the edit text's text size. A later setDrawables call replaces it.
     */
    private fun setSuffix(suffix: String?, suffixSize: Float) {
        this.mSuffix = suffix
        if (suffix != null) {
            mTextPaint = TextPaint()
            // With the attribute default of 0, the suffix text has zero size.
            mTextPaint.textSize = suffixSize
            mTextPaint.color = ContextCompat.getColor(context, R.color.colorPrimaryVariant)
            mTextPaint.textAlign = Paint.Align.RIGHT
            // Draws the suffix text as the end compound drawable of the edit text
            mSuffixDrawable = object : Drawable() {
                override fun draw(canvas: Canvas) {
                    canvas.drawText(suffix, 0f, getEditTextView().textSize, mTextPaint)
                }

                override fun setAlpha(alpha: Int) {
                    mTextPaint.alpha = alpha
                }

                override fun setColorFilter(colorFilter: ColorFilter?) {
                    mTextPaint.colorFilter = colorFilter
                }

                override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
            }
            val editTextView = getEditTextView()
            editTextView.setCompoundDrawables(null, null, mSuffixDrawable, null)
        }
    }

    /**
     * Converts a dimension resource to whole pixels for the padding and margins above.
     */
    private fun getDimension(@DimenRes dimenRes: Int) : Int {
       return resources.getDimensionPixelSize(dimenRes)
    }
    /**
     * A null errorText does nothing and leaves errorEnabled unchanged; otherwise error mode turns
     * on, the label shows with its icon and the value is recoloured.
     */
    private fun setErrorText(errorText: String?) {
        errorText?.let {
            errorEnabled = true
            labelView.isVisible = true
            labelView.leftDrawable(View.VISIBLE)
            labelView.text = errorText
            editTextLayout.setBackgroundResource(if (isKioskEdittext) R.drawable.kiosk_core_ui_edittext_error_bg else R.drawable.uma_core_ui_edittext_error_bg)
            setValueColor()
        }
    }

    private fun removeErrorText() {
        errorEnabled = false
        labelView.isVisible = false
        labelView.leftDrawable(View.GONE)
        labelView.text = ""
        getEditTextView().setBackgroundResource(R.drawable.uma_core_ui_edittext_active_bg)
    }

    /**
     * Codes 2, 3 and 4 give right, center and center horizontal; 1, the attribute default, and
     * every other code give START.
     */
    private fun dataAlignment(textAlignment: Int) {
        when (textAlignment) {
            2 -> {
                getEditTextView().gravity = Gravity.RIGHT
            }
            3 -> {
                getEditTextView().gravity = Gravity.CENTER
            }
            4 -> {
                getEditTextView().gravity = Gravity.CENTER_HORIZONTAL
            }
            else -> getEditTextView().gravity = Gravity.START
        }
    }

    override fun getValue(): String {
        return getEditTextView().text.toString()
    }


    /**
     * Only an explicit false disables; null and true both enable.
     */
    override fun setIsEditable(isEditable: Boolean?) {
        getEditTextView().isEnabled = isEditable != false
    }

    /**
     * Clears the text in place and moves the cursor to the start.
     */
    override fun clearText() {
        getEditTextView().text?.clear()
        getEditTextView().setSelection(0)
    }


    /**
     * Uses intrinsic bounds and replaces all four compound drawables, including any suffix
     * drawable.
     */
    fun setDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        getEditTextView().setCompoundDrawablesWithIntrinsicBounds(
            left, top, right, bottom
        )
    }

    fun getDrawables(): Array<Drawable?> {
        return getEditTextView().compoundDrawables
    }


    /**
     * The hint colour is fixed to light gray for every variant.
     */
    override fun setEditTextHint(s: String?) {
        getEditTextView().setHint(s)
        getEditTextView().setHintTextColor(ContextCompat.getColor(context, R.color.light_gray_CI))
    }

    override fun setEditTextData(s: String?) {
        getEditTextView().setText(s)
    }

    /**
     * A value of -1 means no selection and no focus request. In init the focus listener is
     * attached only after this call, so focus gained here does not change editTextState.
     */
    override fun setEditTextSelection(pos: Int) {
        if (pos != -1) {
            getEditTextView().setSelection(pos)
            getEditTextView().requestFocus()
        }
    }

    override fun isErrorEnabled(): Boolean {
        return errorEnabled
    }

    private fun updateDrawables(
        showLeftImage: Boolean,
        rightButton: Int,
        icon: Int,
    ) {
        if (rightButton != 0) {
            btnRightView.setImageResource(when (icon) {
                1 -> R.drawable.ic_arrow_cta_
                2 -> R.drawable.uma_ic_add
                3 -> R.drawable.uma_scan_icon
                else -> R.drawable.ic_arrow_cta_
            })
            setImageTint()
            btnRightView.isVisible = true
        }

        if (showLeftImage) {
            leftImageView.isVisible = true
            leftImageView.setImageResource(R.drawable.ic_search)
            setImageTint()
        }
    }

    override fun addTextChangeListner(textWatcher: TextWatcher) {
        getEditTextView().addTextChangedListener(textWatcher)
    }

    fun removeTextChangeListner(textWatcher: TextWatcher) {
        getEditTextView().removeTextChangedListener(textWatcher)
    }

    /**
     * Replaces the inner listener set in init, so focus changes no longer update the state,
     * background, text colour or umaEventListener; a caller can keep the border behaviour by
     * calling updateUMAEdittextBorder itself.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        focusListener = l
        getEditTextView().onFocusChangeListener = focusListener
    }


    override fun getOnFocusChangedListner(onFocusChangeListener: OnFocusChangeListener) {
        getEditTextView().onFocusChangeListener
    }

    override fun setEditTextClickable(clickable: Boolean) {
        this.isClickable = clickable
    }

    override fun setEditTextFocusable(focusable: Boolean) {
        getEditTextView().isFocusable = focusable
    }

    override fun setEditTextCursorVisible(visible: Boolean) {
        getEditTextView().isCursorVisible = visible
    }


    override fun setCursorIndexSelection(index: Int) {
        getEditTextView().setSelection(index)
    }

    /**
     * The state is set after clearFocus, so REST holds even if the focus listener chose ACTIVE;
     * the background and text colour are not redrawn here.
     */
    override fun clearEditTextFocus() {
        getEditTextView().clearFocus()
        editTextState = EDITTEXTSTATE.REST
    }

    fun setOnTouchedListner(onTouchListener: OnTouchListener) {
        getEditTextView().setOnTouchListener(onTouchListener)
    }

    override fun setIMEOptions(imeOptions: Int) {
        getEditTextView().imeOptions = imeOptions
    }

    /**
     * Each call with TYPE_CLASS_PHONE adds another US phone-number formatting watcher, and
     * watchers added earlier stay attached.
     */
    override fun setTextInputType(inputType: Int) {
        getEditTextView().inputType = inputType
        if (inputType == InputType.TYPE_CLASS_PHONE) getEditTextView().addTextChangedListener(
            PhoneNumberFormattingTextWatcher(Locale.US.country)
        )
    }

    /**
     * Appends a length filter to the existing ones, so calls stack and the smallest limit wins: 10
     * then 5 limits input to 5, and 5 then 10 still limits it to 5. A value of -1 adds nothing.
     */
    override fun setMaxLength(maxLength: Int) {
        if (maxLength != -1) {
            val editTextView = getEditTextView()
            var filterArray = editTextView.filters
            filterArray = filterArray.plus(InputFilter.LengthFilter(maxLength))
            editTextView.filters = filterArray
        }
    }

    /**
     * A value of -1 keeps the current max lines.
     */
    override fun setEditTextMaxLines(maxLines: Int) {
        if (maxLines != -1) getEditTextView().setMaxLines(maxLines)
    }


    override fun setSelection(start: Int, end: Int) {
        getEditTextView().setSelection(start, end)
    }

    /**
     * Replaces the editor action listener set in init, so umaEventListener stops receiving editor
     * actions.
     */
    fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        getEditTextView().setOnEditorActionListener(l)
    }

    /**
     * Releasing the back key clears focus before the keyboard handles the key, so closing the
     * keyboard also drops focus; the event still goes to super and is not consumed here.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
                clearFocus()
        }
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * Only the edit text and the right button change; the label and the left image keep their
     * setting.
     */
    fun updateAccessibility(enable: Boolean) {
        if (enable) {
            getEditTextView().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            btnRightView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        } else {
            getEditTextView().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            btnRightView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Same REST/ACTIVE rule as the focus listener set in init, for callers that replaced it;
     * unlike that listener it leaves the text colour and the label icon alone.
     */
    fun updateUMAEdittextBorder(hasFocus: Boolean) {
        if (!hasFocus && (TextUtils.isEmpty(getValue()) || !errorEnabled)) {
            editTextState = EDITTEXTSTATE.REST
            setBackgroundImage()
        } else {
            editTextState = EDITTEXTSTATE.ACTIVE
            setBackgroundImage()
        }
        umaEventListener?.onFocusChanged(hasFocus)
    }

    /**
     * Sets left, vertically centred gravity, which overrides dataAlignment, and replaces the edit
     * text's params with new LinearLayout params: wrap-content width and the kiosk height,
     * dropping any earlier width or margins.
     */
    private fun setEditTextHeight() {
        getEditTextView().gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            getDimension(R.dimen.kiosk_edittext_height))
        params.gravity = Gravity.CENTER
        getEditTextView().layoutParams = params
    }

    fun setOnUmaEventChangeListener(l: UmaEditTextEventChangeListener) {
        umaEventListener = l
    }

    /**
     * Told of every editor action and focus change seen by the inner listeners set in init; this
     * class decides the editor action's return value, not the listener.
     */
    interface UmaEditTextEventChangeListener {
        fun onEditorActionListener(view: TextView, actionId: Int, event: KeyEvent?)
        fun onFocusChanged(hasFocus: Boolean)
    }

    /**
     * Order matters: the state XML attribute picks entries by position.
     */
    enum class EDITTEXTSTATE {
        REST,
        ACTIVE
    }

    companion object {
        private const val RIGHT_BUTTON_NEXT = 1
        private const val RIGHT_BUTTON_NONE = 0
    }
}
