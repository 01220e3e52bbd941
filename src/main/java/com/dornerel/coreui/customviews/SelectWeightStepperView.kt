/*
 * Weight stepper that shows an add button until a weight is chosen, then uses a ViewSwitcher to
 * swap to a minus, quantity and plus row. The add, plus and minus buttons change weight by
 * weightIncrement, announce the new value and set runApiAfterAnimationEnd. When the next tracked
 * slide animation ends, the shared listener clears that flag and schedules callApi on apiHandler.
 * callApi disables both buttons and reports to listener, and onApiFinished later re-enables them
 * and announces the result. The weight setter drives the view swap through updateWeightValue, so
 * the layout must exist before any weight is set.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dornerel.coreui.R
import android.view.View
import android.widget.TextSwitcher
import android.widget.ViewSwitcher

import java.text.DecimalFormat

class SelectWeightStepperView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : BaseWeightStepperView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Delay passed to updateWeight when an animation ends, so the call is posted to apiHandler
         * rather than run inline.
         */
        const val API_DELAY = 0L
    }
    /**
     * Set by each button-driven weight change. The animation listener checks and clears it, so
     * when both tracked animations end only the first one triggers an API call.
     */
    private var runApiAfterAnimationEnd = false
    /**
     * Becomes true once the stepper row has been shown. updateWeightValue uses it to choose
     * between the first reveal and later swaps, and swaps back to the add button only after it is
     * set.
     */
    private var isInitialized: Boolean = false
    var selectWeightListener: SelectWeightListener? = null
    /**
     * Invoked by the weight setter whenever weight is set to zero or below, including sets made by
     * readAttributes.
     */
    var onEmptyWeight: (()-> Unit)? =null

    // The views of uma_core_ui_weight_stepper_view, looked up by their ids.
    private val viewSwitcherWeight: ViewSwitcher get() = findViewById<ViewSwitcher>(R.id.viewSwitcherWeight)!!
    private val umaWeightStepperQty: TextSwitcher get() = findViewById<TextSwitcher>(R.id.umaWeightStepperQty)!!
    private val umaWeightStepperPlus: TextView get() = findViewById<TextView>(R.id.umaWeightStepperPlus)!!
    private val umaWeightStepperMinus: TextView get() = findViewById<TextView>(R.id.umaWeightStepperMinus)!!
    private val addWeightButton: TextView get() = findViewById<TextView>(R.id.addWeightButton)!!

    /**
     * Every assignment refreshes the views before the empty check, even one that keeps the same
     * value. For example, stepping 0.5 down by 0.5 gives 0.0 and fires onEmptyWeight.
     */
    override var weight: Double = 0.0
        set(value) {
            field = value
            updateValues()
            updateWeightValue()
            if (value <= 0.0){
                onEmptyWeight?.invoke()
            }

        }

    /**
     * Changing the cap re-runs the refresh, so the plus button's dimming follows the new value.
     */
    override var maxWeight: Double = 10.0
        set(value) {
            field = value
            updateValues()
            updateWeightValue()
        }

    /**
     * Formats with at most two decimals and no trailing zeros for speech, e.g. 2.0 gives "2" and
     * 1.5 gives "1.5".
     */
    private fun round (weight:Double):String {
        return DecimalFormat("#.##").format(weight)
    }

    /**
     * The layout is inflated first because the weight and maxWeight setters called from
     * readAttributes write to the child views.
     */
    init {
        setupLayout()
        readAttributes(attrs)
        initViews()
    }

    private fun setupLayout() = LayoutInflater.from(context)
        .inflate(R.layout.uma_core_ui_weight_stepper_view, this, true)

    private fun initViews() {
        viewSwitcherWeight.setInAnimation(context, R.anim.uma_core_ui_slide_down_in)
        viewSwitcherWeight.setOutAnimation(context, R.anim.uma_core_ui_slide_down_out)
        // stepperType 1, the attribute default, gets the primary-colour style; any other value
        // gets the white style.
        if(stepperType == 1) {
            viewSwitcherWeight.setBackgroundResource(R.drawable.uma_core_ui_weight_stepper_view_bg)
            umaWeightStepperPlus.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            umaWeightStepperMinus.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

        } else {
            viewSwitcherWeight.setBackgroundResource(R.drawable.uma_core_ui_stepper_view_bg)
            umaWeightStepperPlus.setTextColor(ContextCompat.getColor(context, R.color.uma_white))
            umaWeightStepperMinus.setTextColor(ContextCompat.getColor(context, R.color.uma_white))
        }
        // Acts only when listener returns true from enableWeightUpdate. isInitialized is set
        // before the increment, so the weight setter takes the already-shown branch instead of
        // calling showNext again.
        addWeightButton.setOnClickListener {
            if (listener?.enableWeightUpdate() == true) {
                setUpAnimation()
                viewSwitcherWeight.showNext()
                isInitialized = true
                weight += weightIncrement
                runApiAfterAnimationEnd = true
                announceForAccessibility("${round(weight)} pounds")
                umaWeightStepperQty.setCurrentText("$weight lb")
                umaWeightStepperPlus.postDelayed({
                    umaWeightStepperPlus.requestFocus()
                    umaWeightStepperPlus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                },100)
            }
        }
        // Builds the TextViews that the TextSwitcher alternates between; their colour follows
        // stepperType in the same way as the buttons.
        umaWeightStepperQty.setFactory {
            val textView = TextView(context)
            textView.textSize = 15F
            if(stepperType == 1) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.uma_white))
            }
            textView.gravity = Gravity.CENTER
            textView.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT)
           return@setFactory textView
        }

        // Only forwards the tap; weight is not changed.
        umaWeightStepperQty.setOnClickListener {
            selectWeightListener?.onClicked()
        }



        // Does nothing at or above maxWeight. The announcement says "max" only when the new weight
        // equals maxWeight exactly, e.g. 9.5 plus 0.5 with a cap of 10.0.
        umaWeightStepperPlus.setOnClickListener {

            if (weight < maxWeight){
                weight += weightIncrement
                runApiAfterAnimationEnd = true
                val weightToAnnounce = round(weight)
                announceForAccessibility(if (weight == maxWeight ) "$weightToAnnounce max" else "$weightToAnnounce pounds")
                setUpAnimation()
                umaWeightStepperQty.setText("$weight lb")
            }
        }

        // The decrement is guarded at zero, but the down animation is applied on every tap. When
        // the result is 0.0, the weight setter has already swapped back to the add button, so
        // focus moves there instead of the quantity text being updated.
        umaWeightStepperMinus.setOnClickListener {
            if (weight > 0.0){
                weight -= weightIncrement
                runApiAfterAnimationEnd = true
                announceForAccessibility("${round(weight)} pounds")
            }
                setDownAnimation()
                if (weight == 0.0){
                    addWeightButton.postDelayed({
                        addWeightButton.requestFocus()
                        addWeightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    },100)
                }else{
                    umaWeightStepperQty.setText("$weight lb")
                }

        }
    }

    /**
     * Waits 400 ms, then re-enables minus and enables plus only below maxWeight. At zero it
     * focuses this view and announces the removal after a further 400 ms. Otherwise it announces
     * the quantity, using the cart wording with total for stepperType 1 and the list wording for
     * other types.
     */
    override fun onApiFinished() {
        Handler().postDelayed({
            umaWeightStepperPlus.isEnabled = weight < maxWeight
            umaWeightStepperMinus.isEnabled = true
            if (weight == 0.0) {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                handler?.postDelayed({ announceForAccessibility( if (stepperType == 1) context.getString(R.string.coreui_stepper_view_item_removed, total.toString())
                else context.getString(R.string.coreui_stepper_view_item_removed_list)) },400)
            } else {
                announceForAccessibility(if (stepperType == 1) context.getString(R.string.coreui_stepper_view_quantity_in_cart, weight.toString(), total.toString())
                else context.getString(R.string.coreui_stepper_view_quantity_in_list, weight.toString()))
            }
        },  400)
    }

    /**
     * setInAnimation with a resource id loads a new Animation each call, so the listener has to be
     * attached again every time.
     */
    private fun setDownAnimation () {
        viewSwitcherWeight.setInAnimation(context,R.anim.uma_core_ui_slide_down_in)
        viewSwitcherWeight.setOutAnimation(context,R.anim.uma_core_ui_slide_down_out)
        umaWeightStepperQty.setInAnimation(context,R.anim.uma_core_ui_slide_down_in)
        umaWeightStepperQty.setOutAnimation(context,R.anim.uma_core_ui_slide_down_out)
        setAnimationListener()
    }

    /**
     * Shared by the switcher's in-animation and the quantity text's out-animation.
     */
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            if (runApiAfterAnimationEnd){
                runApiAfterAnimationEnd = false
                updateWeight(API_DELAY)
            }

        }
        override fun onAnimationRepeat(animation: Animation) {}

    }

    private fun setUpAnimation(){
        viewSwitcherWeight.setInAnimation(context,R.anim.uma_core_ui_slide_up_in)
        viewSwitcherWeight.setOutAnimation(context,R.anim.uma_core_ui_slide_up_out)
        umaWeightStepperQty.setInAnimation(context,R.anim.uma_core_ui_slide_up_in)
        umaWeightStepperQty.setOutAnimation(context,R.anim.uma_core_ui_slide_up_out)
        setAnimationListener()
    }

    /**
     * Only these two animations are listened to; the end of either is enough to send a pending API
     * call.
     */
    private fun setAnimationListener(){
        viewSwitcherWeight.inAnimation.setAnimationListener(null)
        umaWeightStepperQty.outAnimation.setAnimationListener(null)
        viewSwitcherWeight.inAnimation.setAnimationListener(animationListener)
        umaWeightStepperQty.outAnimation.setAnimationListener(animationListener)
    }

    /**
     * Empty override; this variant does no work here.
     */
    override fun updateValues(outsideTouch: Boolean) {

    }

    /**
     * The step count is weight divided by weightIncrement, truncated, e.g. 1.5 / 0.5 gives 3. Both
     * buttons stay disabled until onApiFinished runs.
     */
    override fun callApi() {
        umaWeightStepperMinus.isEnabled = false
        umaWeightStepperPlus.isEnabled = false
        listener?.onWeightUpdate(this, (weight / weightIncrement).toInt(), weight.toFloat())
    }


    /**
     * Same as callApi, but reports weightToUpdate as the weight while the step count still comes
     * from the current weight.
     */
    override fun callApiWithWeight(weightToUpdate: Double ){
        umaWeightStepperPlus.isEnabled = false
        umaWeightStepperMinus.isEnabled = false
        listener?.onWeightUpdate(this, (weight / weightIncrement).toInt(), weightToUpdate.toFloat())
    }

    /**
     * Schedules the API call after the given delay, dropping any pending one.
     */
    private fun updateWeight(time: Long)  {
        // A null token removes every pending callback and message on apiHandler, so only the
        // latest change is sent.
        apiHandler.removeCallbacksAndMessages(null)
        apiHandler.postDelayed({
            callApi()
        }, time)
    }

    /**
     * Handles three cases. A first positive weight before the row is shown jumps to it and sets
     * the text without animating it. Later positive weights swap only if the add button is still
     * showing. Zero after initialization slides back to the add button. Negative values match no
     * branch.
     */
    private fun updateWeightValue() {
        if (weight > 0.0 && !isInitialized){
            viewSwitcherWeight.setAnimateFirstView(false)
            viewSwitcherWeight.showNext()
            umaWeightStepperQty.setCurrentText("$weight lb")
            isInitialized = true
        } else if(weight > 0.0) {
            if (viewSwitcherWeight.displayedChild == 0) {
                setUpAnimation()
                viewSwitcherWeight.showNext()
            }
            umaWeightStepperQty.setCurrentText("$weight lb")
        } else if (weight == 0.0 && isInitialized) {
            if (viewSwitcherWeight.displayedChild != 0) {
                setDownAnimation()
                viewSwitcherWeight.showPrevious()
            }
        }

        // Plus is dimmed only when weight equals maxWeight exactly.
        umaWeightStepperPlus.alpha = if (weight == maxWeight) 0.5F else 1.0F
        umaWeightStepperMinus.contentDescription = decreaseWeightContentDesc
        umaWeightStepperPlus.contentDescription = increaseWeightContentDesc
    }

    /**
     * Each assignment is written straight to the add button's text.
     */
    var addButtonLabel: String? = ""
        set(value) {
            field = value
            updateAddButtonLabel(addButtonLabel)
        }

    private fun updateAddButtonLabel(label: String?) {
        addWeightButton.text = label
    }

    /**
     * Does nothing and returns null when attrs is null. Min and max are read as integers and
     * widened to Double, with defaults of 0 and 10; stepperType defaults to 1.
     */
    override fun readAttributes(attrs: AttributeSet?): Unit? = attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.UMAStepperView, 0, 0)
            apiTime = typedArray.getInt(R.styleable.BaseStepperView_apiTime, 0)
            stepperType = typedArray.getInt(R.styleable.UMAStepperView_stepperType, 1)
            weight = typedArray.getInt(R.styleable.EditTextPicker_minValue, 0).toDouble()
            maxWeight = typedArray.getInt(R.styleable.EditTextPicker_maxValue, 10).toDouble()
            addButtonLabel = typedArray.getString(R.styleable.UMAStepperView_uma_add_button_label)
            typedArray.recycle()
            updateValues()
        }


}
