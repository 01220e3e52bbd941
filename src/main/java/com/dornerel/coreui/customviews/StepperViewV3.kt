/*
 * Renders a plus/minus stepper that changes either a whole-number quantity or, when weight mode is
 * on, a weight in fixed increments, and reports each change to registered listeners. Construction
 * inflates the bound layout, reads XML attributes into the inherited fields, wires both buttons
 * and then writes the displayed value. Each click adjusts quantity or weight, announces the result
 * for accessibility, notifies listeners and then calls updateStepperStates, which enables and
 * tints the two buttons from the current value, its limits and the made-to-order flags.
 * updateValues rewrites the displayed text and content descriptions; the made-to-order setters
 * call only it, while the canAddItemToMtoCart setter also re-evaluates button states.
 */
package com.dornerel.coreui.customviews

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getFloatOrThrow
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaStepperViewBinding
import com.dornerel.coreui.util.OnOutsideTouchViewListener
import com.dornerel.coreui.util.setVisible

/**
 * JvmOverloads produces the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class StepperViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseStepperView(context, attrs, defStyleAttr), OnOutsideTouchViewListener {

    fun setListener(listener: QuantityUpdateListener) {
        quantityUpdateListener = listener
    }

    fun setQtyButtonClickListener(listener: QuantityButtonClickListener) {
        quantityBtnClickListener = listener
    }

    fun setCloseListener(listener: CloseDialogListener){
        closeDialogListner = listener
    }

    private var isAnimating = false

    // Colors
    private var primaryColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)
    private var disabledColor: Int = ContextCompat.getColor(context, R.color.uma_stepper_disabled)
    /**
     * Stays null until disableStepper first runs; after that it holds the original quantity text
     * colors so updateStepperStates can restore them.
     */
    private var enabledTextColors: ColorStateList? = null

    /**
     * Assigned once in init and used by every other method to reach the quantity text, the
     * container and the two buttons.
     */
    var binding: UmaStepperViewBinding

    // Animators
    private var successAnimation: AnimatorSet? = null
    private var scaleAnimation: ValueAnimator? = null
    var quantityUpdateListener: QuantityUpdateListener? = null
    var quantityBtnClickListener: QuantityButtonClickListener? = null

    var closeDialogListner:CloseDialogListener? = null

    /**
     * Checked only as == true or == false, so null matches neither: true lets plus go past the
     * max, false caps it. Setting it refreshes text and button states at once.
     */
    var canAddItemToMtoCart: Boolean? = null
        set(value) {
            field = value
            updateValues()
            updateStepperStates()
        }

    /**
     * Read only by updateStepperStates; changing it does not refresh the buttons until that method
     * runs again.
     */
    var mtoCartCountExceedsLimit: Boolean = false

    override fun callApi() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    private var loading: Boolean = false

    init {
        // Inflate layout
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.uma_stepper_view, this, true)

        // Read attributes
        readAttributes(attrs)

        // Initialize states
        loading = false

        // Initialize views
        initViews()

        // Update values
        updateValues()
    }

    /**
     * Returns null when no attributes are given, leaving the inherited fields as they are;
     * otherwise it fills them with defaults such as quantity 1, maxQuantity 10, weightIncrement
     * 0.25 and unit "lb".
     */
    override fun readAttributes(attrs: AttributeSet?): Unit? {
        return attrs?.let { set ->
            val typedArray =
                context.obtainStyledAttributes(set, R.styleable.StepperViewV2, 0, 0)
            apiTime = typedArray.getInt(R.styleable.BaseStepperView_apiTime, 0)
            quantity = typedArray.getInt(R.styleable.BaseStepperView_quantity, 1)
            // A NumberFormatException while reading the value falls back to the same limit of 10.
            maxQuantity = try {
                typedArray.getInt(R.styleable.BaseStepperView_maxQuantity, 10)
            } catch (e: NumberFormatException) {
                10
            }
            displayType = typedArray.getInt(R.styleable.BaseStepperView_displayType, -1)
            // getFloatOrThrow throws IllegalArgumentException when the attribute is absent, so a
            // missing weight becomes 0f.
            weight = try {
                typedArray.getFloatOrThrow(R.styleable.BaseStepperView_weightValue)
            } catch (e: IllegalArgumentException) {
                0f
            }
            maxWeight = typedArray.getFloat(R.styleable.BaseStepperView_maxWeight, 10f)
            weightIncrement =
                typedArray.getFloat(R.styleable.BaseStepperView_weightIncrement, 0.25f)
            weightType = typedArray.getString(R.styleable.BaseStepperView_weightType) ?: "lb"

            // Update values after attributes are read
            updateValues()

            // Recycle the TypedArray
            typedArray.recycle()
        }
    }

    private fun initViews() {
        // Initially load stepper view with width as match_parent
        with(binding.clStepper) {
            setBackgroundResource(R.drawable.core_ui_uma_stepper_new_view_bg)
            // Both dimensions are set to fill the parent before the button states are first
            // computed.
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height = LayoutParams.MATCH_PARENT
            requestLayout()
        }

        addButtonAnnouncement(binding.ivStepperPlus, true)
        addButtonAnnouncement(binding.ivStepperMinus, true)

        updateStepperStates()

        binding.ivStepperPlus.setOnClickListener {
            // The pressed button's id is stored before any listener runs.
            lastPressedButtonId = it.id
            // The listener receives the quantity before it is incremented.
            quantityBtnClickListener?.onPlusButtonClick(quantity)
            // Weight mode takes priority; for example weight 1.0 with increment 0.25 and maxWeight
            // 10 becomes 1.25. canAddItemToMtoCart == true lets it grow past maxWeight.
            if (mtoWeightEnable && weightIncrement > 0 && (weight < maxWeight || canAddItemToMtoCart == true)) {
                weight += weightIncrement
                quantityUpdateListener?.onQuantityUpdate(true)
            } else if (quantity < maxQuantity || canAddItemToMtoCart == true) {
                quantity += 1
                announceForAccessibility(
                    if ((quantity == maxQuantity && !madeToOrderProduct) || canAddItemToMtoCart == false) "$quantity max"
                    else "$quantity in cart"
                )
                quantityUpdateListener?.onQuantityUpdate(true)
            }
            updateStepperStates()
        }

        binding.ivStepperMinus.setOnClickListener {
            lastPressedButtonId = it.id
            // The close listener gets the quantity before it is decremented.
            closeDialogListner?.closeDialog(quantity)
            if (mtoWeightEnable && weightIncrement > 0 && (weight > minWeight || (canAddItemToMtoCart == true && madeToOrderProduct))) {
                weight -= weightIncrement
                quantityUpdateListener?.onQuantityUpdate(false)
            } else if (quantity > 1 || (isNonCustomizedMadeToOrderProduct && quantity == 1)) {
                quantity -= 1
                announceForAccessibility(
                    if (quantity == 0) context.getString(R.string.coreui_stepper_view_remove)
                    else "$quantity in cart"
                )
                quantityUpdateListener?.onQuantityUpdate(false)
            }
            updateStepperStates()
            // Unlike the plus button, this listener runs after the change and receives the new
            // quantity.
            quantityBtnClickListener?.onMinusButtonClick(quantity)
        }

        binding.ivStepperPlus.setVisible(true)
        binding.ivStepperMinus.setVisible(true)
        binding.ivStepperPlus.isClickable = true
        binding.ivStepperPlus.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.ivStepperMinus.isClickable = true
        binding.ivStepperMinus.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_YES
    }


    fun updateStepperStates() {
        // True only at quantity 1 when either made-to-order flag is set.
        val isLastItem =
            if ((isNonCustomizedMadeToOrderProduct && (quantity == 1)) || (customizedMadeToOrderProduct && (quantity == 1))) {
                true
            } else false

        // Undoes a previous disableStepper before re-evaluating, so a stepper disabled earlier
        // becomes active again unless the first branch below disables it anew.
        enabledTextColors?.let {
            binding.tvStepperQuantity.setTextColor(it)
            binding.clStepper.setBackgroundResource(R.drawable.core_ui_uma_stepper_new_view_bg)
        }

        // Branches are tried in order and the first match wins; weight mode compares weight with
        // minWeight and maxWeight the same way quantity mode compares quantity with maxQuantity.
        if (mtoWeightEnable && weightIncrement > 0) {
            if (isLastItem && mtoCartCountExceedsLimit && canAddItemToMtoCart == false) {
                disableStepper()
            } else if (isLastItem && customizedMadeToOrderProduct && canAddItemToMtoCart == false) {
                setEnable(binding.ivStepperPlus, false)
                setEnable(binding.ivStepperMinus, false)
            } else if (weight == minWeight && madeToOrderProduct && canAddItemToMtoCart == true) {
                setEnable(binding.ivStepperPlus, true)
                setEnable(binding.ivStepperMinus, false)
            } else if ((!madeToOrderProduct && ((weight== maxWeight) || canAddItemToMtoCart == false)) || (madeToOrderProduct && (weight == maxWeight)))  {
                setEnable(binding.ivStepperPlus, false)
                setEnable(binding.ivStepperMinus, true)
            } else {
                setEnable(binding.ivStepperPlus, true)
                setEnable(binding.ivStepperMinus, true)
            }
        } else {
            if (isLastItem && mtoCartCountExceedsLimit && canAddItemToMtoCart == false) {
                disableStepper()
            } else if (isLastItem && customizedMadeToOrderProduct && canAddItemToMtoCart == false) {
                setEnable(binding.ivStepperPlus, false)
                setEnable(binding.ivStepperMinus, false)
            } else if (isLastItem && canAddItemToMtoCart == true) {
                setEnable(binding.ivStepperPlus, true)
                setEnable(binding.ivStepperMinus, false)
            } else if((!madeToOrderProduct && ((quantity == maxQuantity) || canAddItemToMtoCart == false)) || (madeToOrderProduct && (quantity == maxQuantity)))  {
                setEnable(binding.ivStepperPlus, false)
                setEnable(binding.ivStepperMinus, true)
            } else {
                setEnable(binding.ivStepperPlus, true)
                setEnable(binding.ivStepperMinus, true)
            }
        }
    }

    // Disables the minus button when a non made-to-order item is at quantity 1
    fun disableMinusButtonSNS() {
        // A regular item at 1 reaches the final branch of updateStepperStates with both buttons
        // enabled; this call turns minus off there.
        if(quantity == 1 && !madeToOrderProduct) {
            setEnable(binding.ivStepperPlus, true)
            setEnable(binding.ivStepperMinus, false)
        }
    }

    fun disableStepper() {
        setEnable(binding.ivStepperPlus, false)
        setEnable(binding.ivStepperMinus, false)
        // Captures the colors only once, so a second call does not save the already-disabled color
        // as the one to restore.
        if (enabledTextColors == null) enabledTextColors = binding.tvStepperQuantity.textColors
        binding.tvStepperQuantity.setTextColor(disabledColor)
        binding.clStepper.setBackgroundResource(R.drawable.core_ui_uma_stepper_new_view_bg_disabled)
    }

    /**
     * The outsideTouch argument is not read here.
     */
    override fun updateValues(outsideTouch: Boolean) {
        // Recomputed on every call so it follows the two made-to-order setters, which both call
        // this method.
        isNonCustomizedMadeToOrderProduct = madeToOrderProduct && !customizedMadeToOrderProduct

        // At quantity 0 on anything other than a non-customized made-to-order item, the previous
        // text and description are left unchanged.
        if (quantity > 0 || isNonCustomizedMadeToOrderProduct) {
            if (mtoWeightEnable && weightIncrement > 0) {
                // The weight is inserted through its default string form, so 1.25 is passed as
                // "1.25".
                binding.tvStepperQuantity.text = binding.tvStepperQuantity.context.getString(R.string.quantity_display_weight, "$weight")
                binding.tvStepperQuantity.contentDescription =
                    binding.tvStepperQuantity.context.getString(R.string.coreui_schedule_save_stepper_view_weight, "$weight")
            } else {
                binding.tvStepperQuantity.text = quantity.toString()
                binding.tvStepperQuantity.contentDescription = binding.tvStepperQuantity.context.getString(
                    R.string.coreui_schedule_save_stepper_view_quantity, "$quantity"
                )
            }
        }

        // Button descriptions are rebuilt every time so they follow the current stepperFor value.
        binding.ivStepperPlus.contentDescription = context.getString(
            R.string.coreui_schedule_save_stepper_view_increase_quantity, stepperFor
        )
        binding.ivStepperMinus.contentDescription = context.getString(
            R.string.coreui_schedule_save_stepper_view_decrease_quantity, stepperFor
        )
    }


    private fun updateStepperUi() {
        // Only a true value resizes the icons; setting it back to false leaves the enlarged layout
        // in place.
        if (pdpStepperUpdate) {
            val iconSize = resources.getDimensionPixelSize(R.dimen.margin_24)
            updateIconLayout(
                iconView = binding.ivStepperMinus,
                marginStart = resources.getDimensionPixelSize(R.dimen.margin_22),
                iconSize = iconSize
            )

            updateIconLayout(
                iconView = binding.ivStepperPlus,
                marginEnd = resources.getDimensionPixelSize(R.dimen.margin_22),
                iconSize = iconSize
            )
        }
    }


    private fun updateIconLayout(
        iconView: ImageView, marginStart: Int? = null, marginEnd: Int? = null, iconSize: Int
    ) {
        iconView.scaleType = ImageView.ScaleType.CENTER_CROP
        val layoutParams = iconView.layoutParams as MarginLayoutParams
        // A null margin leaves that side's existing margin untouched.
        marginStart?.let { layoutParams.marginStart = it }
        marginEnd?.let { layoutParams.marginEnd = it }
        layoutParams.width = iconSize
        layoutParams.height = iconSize
        // Reassigning the params is what makes the view pick up the changed size and margins.
        iconView.layoutParams = layoutParams
    }

    private fun isEnable(view: AppCompatImageView): Boolean = view.isEnabled

    private fun setEnable(view: AppCompatImageView, value: Boolean) {
        view.isEnabled = value
        // Enabled buttons take the primary color and disabled ones the disabled color, so the tint
        // always matches isEnabled.
        view.imageTintList =
            if (value) ColorStateList.valueOf(primaryColor) else ColorStateList.valueOf(
                disabledColor
            )
    }

    override fun onApiFinished() {
    }

    override fun callApiWithQuantity(quantityToUpdate: Int, weightToUpdate: Float) {
    }

    /**
     * Always opts in to outside-touch detection.
     */
    override fun detectOutsideTouch(): Boolean = true

    override fun onOutsideTouch() {
    }

    var pdpStepperUpdate: Boolean = false
        set(value) {
            field = value
            updateStepperUi()
        }

    /**
     * The setter refreshes text only; button states change only when updateStepperStates is called
     * afterwards.
     */
    override var customizedMadeToOrderProduct: Boolean = false
        set(value) {
            field = value
            updateValues()
        }

    var isNonCustomizedMadeToOrderProduct: Boolean = false

    /**
     * Like the customized flag, this recomputes isNonCustomizedMadeToOrderProduct through
     * updateValues but leaves button states as they were.
     */
    override var madeToOrderProduct: Boolean = false
        set(value) {
            field = value
            updateValues()
        }

    companion object {
        const val DISPLAY_TYPE_WEIGHT = 3
        const val API_DELAY: Long = 1000
        const val SUCCESS_ANIM_DURATION: Long = 800L
        const val SCALE_ANIM_DURATION: Long = 200
    }
}
