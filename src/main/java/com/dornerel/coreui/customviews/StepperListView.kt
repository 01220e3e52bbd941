/*
 * Stepper widget that starts as an add button and, once a quantity exists, switches to a
 * minus/count/plus row, reporting quantity changes to the listener after a delay. Clicks change
 * quantity, and its setter runs updateQuantityValue to pick which child of viewSwitcher is shown.
 * Each change also starts a slide animation, and animationListener schedules callApi through
 * apiHandler when that animation ends. Every change restarts the delay, so rapid taps end in one
 * report. callApi disables both buttons until onApiFinished re-enables them and announces the
 * result.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaCoreUiWhiteStepperViewBinding
import com.dornerel.coreui.util.setOnClickWithDebounce

class StepperListView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    ) : BaseStepperView(context, attrs, defStyleAttr) {
    /**
     * Set by clicks that change the count, then checked and cleared by animationListener. Both
     * in-animations share that listener, so clearing the flag lets only one animation end schedule
     * the report.
     */
    private var runApiAfterAnimationEnd = false

    private lateinit var binding: UmaCoreUiWhiteStepperViewBinding

    /**
     * Becomes true once the stepper row has been shown, either by the add button or by
     * updateQuantityValue. It decides whether a positive quantity jumps straight to the row or
     * switches to it with an animation.
     */
    private var isInitialized = false
    var addButtonLabel: String? = ""
        set(value) {
            field = value
            updateAddButtonLabel(field)
        }

    override
    fun updateValues(outsideTouch: Boolean) {

    }

    /**
     * Null and false both block the plus button, but only false dims it.
     */
    var canAddToList: Boolean? = null
        set(value) {
            field = value
            updateQuantityValue()
        }

    /**
     * Every assignment, including the += and -= in the click handlers, refreshes the displayed
     * child and the plus button's dimming before the handler goes on.
     */
    override var quantity: Int = 0
        set(value) {
            field = value
            updateValues()
            updateQuantityValue()
        }

    /**
     * True only when the add button was the last control used; onApiFinished then moves focus to
     * plus.
     */
    var addButtonClick: Boolean = false

    // Runs the pending API call once the switch animation has finished
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) = Unit
        override fun onAnimationStart(animation: Animation) = Unit
        // Example: with apiTime 800, three quick plus taps each restart the timer, so callApi runs
        // once, 800 ms after the last animation ends. A change that reaches 0 reports with no
        // delay.
        override fun onAnimationEnd(animation: Animation) {
            if (runApiAfterAnimationEnd) {
                runApiAfterAnimationEnd = false
                updateQuantity(if (quantity == 0) 0 else apiTime.toLong())
            }
        }
    }

    init {
        val layoutHandler = LayoutInflater.from(context) // getting layout inflater
        this.binding = DataBindingUtil.inflate(layoutHandler,
            R.layout.uma_core_ui_white_stepper_view, this, true)

        initViews()
    }

    private fun initViews() {

        binding.viewSwitcher.setInAnimation(context, R.anim.uma_core_ui_slide_down_in)
        binding.viewSwitcher.setOutAnimation(context, R.anim.uma_core_ui_slide_down_out)

        binding.addButton.setOnClickListener {

            addButtonClick = true
            // The click does nothing unless the listener allows updates; with no listener it is
            // ignored.
            if (this.listener?.enableQuantityUpdate() == true) {
                setUpAnimation()
                binding.viewSwitcher.showNext()
                // showNext and isInitialized come before the increment, so the quantity setter
                // finds the row already shown and does not switch a second time.
                isInitialized = true
                quantity += 1
                // The report waits for the slide-in to end. setCurrentText changes the count
                // without a second animation.
                runApiAfterAnimationEnd = true
                announceForAccessibility(quantity.toString())
                binding.umaStepperQty.setCurrentText(quantity.toString())
            }
        }

        binding.umaStepperQty.setFactory {
            AppCompatTextView(context).apply {
                this.textSize = 12f
                this.setTextColor(ContextCompat.getColor(context, R.color.uma_white))
                this.gravity = Gravity.CENTER
                this.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        // Consumes every touch on the count, so the count itself never reacts to taps.
        binding.umaStepperQty.setOnTouchListener { _, _ -> true }

        binding.umaStepperPlus.setOnClickWithDebounce(500) {
            addButtonClick = false
            // Example: with maxQuantity 100 and quantity 100, the tap does nothing and no report
            // is scheduled.
            if (this.canAddToList == true && this.quantity < maxQuantity) {
                runApiAfterAnimationEnd = true
                this.quantity += 1
                // A new delegate is installed on each increment. It reads quantity when the node
                // is built, so it reports the count at that moment.
                this.accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.contentDescription = quantity.toString()
                    }
                }
                setUpAnimation()
                binding.umaStepperQty.setText(this.quantity.toString())
            }
        }

        binding.umaStepperMinus.setOnClickWithDebounce(500) {
            addButtonClick = false
            runApiAfterAnimationEnd = true
            if (this.quantity > 0) {
                this.quantity -= 1
                announceForAccessibility(quantity.toString())
            }
            // Runs after the setter. When quantity reaches 0, the setter has already switched back
            // with its own down animation; otherwise these down animations apply to the count
            // change below.
            setDownAnimation()
            if (quantity != 0) {
                binding.umaStepperQty.setText(this.quantity.toString())
            } else {
                // restore focus to addButton
                binding.addButton.postDelayed({
                    // Focus is requested 100 ms later, after the switch back has begun, and is
                    // followed by a focus event for accessibility services.
                    binding.addButton.requestFocus()
                    binding.addButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) },
                    100)
            }

        }


    }

    private fun setDownAnimation() {
        binding.viewSwitcher.setInAnimation(context, R.anim.uma_core_ui_slide_down_in)
        binding.viewSwitcher.setOutAnimation(context, R.anim.uma_core_ui_slide_down_out)

        binding.umaStepperQty.setInAnimation(context, R.anim.uma_core_ui_slide_down_in)
        binding.umaStepperQty.setOutAnimation(context, R.anim.uma_core_ui_slide_down_out)
        setAnimationListener()
    }

    private fun setUpAnimation() {

        binding.viewSwitcher.setInAnimation(context, R.anim.uma_core_ui_slide_up_in)
        binding.viewSwitcher.setOutAnimation(context, R.anim.uma_core_ui_slide_up_out)

        binding.umaStepperQty.setInAnimation(context, R.anim.uma_core_ui_slide_up_in)
        binding.umaStepperQty.setOutAnimation(context, R.anim.uma_core_ui_slide_up_out)
        setAnimationListener()

    }

    /**
     * setInAnimation with a resource loads a new Animation object, so the listener must be
     * attached again after each call.
     */
    private fun setAnimationListener() {
        binding.viewSwitcher.inAnimation.setAnimationListener(null)
        binding.umaStepperQty.inAnimation.setAnimationListener(null)

        binding.viewSwitcher.inAnimation.setAnimationListener(animationListener)
        binding.umaStepperQty.inAnimation.setAnimationListener(animationListener)
    }

    private fun updateAddButtonLabel(value: String?) {
        binding.addButton?.let {
            it.text = value
        }
    }


    /**
     * Returns null and leaves the defaults when attrs is null. Quantity is assigned before
     * maxQuantity, so its setter compares against the earlier limit.
     */
    override fun readAttributes(attrs: AttributeSet?) = attrs?.let {
        val attributes = context.obtainStyledAttributes(it, R.styleable.UMAStepperView, 0, 0)
        apiTime = attributes.getInt(R.styleable.BaseStepperView_apiTime, 0)
        quantity = attributes.getInt(R.styleable.BaseStepperView_quantity, 0)
        // Defaults when absent: apiTime 0, quantity 0, maxQuantity 100.
        maxQuantity = attributes.getInt(R.styleable.BaseStepperView_maxQuantity, 100)
        addButtonLabel = attributes.getString(R.styleable.UMAStepperView_uma_add_button_label)
        attributes.recycle()
        updateValues()
    }


    private fun updateQuantityValue() {
        // First positive quantity: switches to the row after setAnimateFirstView(false) and sets
        // the count without animating. Here only canAddToList dims plus.
        if (quantity > 0 && !isInitialized) {
            binding.viewSwitcher.setAnimateFirstView(false)
            binding.viewSwitcher.showNext()
            binding.umaStepperQty.setCurrentText(quantity.toString())
            isInitialized = true
            binding.umaStepperPlus.alpha = if (this.canAddToList == false) 0.5f else 1.0f

        } else if(quantity > 0) {
            // The row is already in use, so it switches with an up animation only if child 0 is
            // showing. Plus is then dimmed at the limit, e.g. quantity 100 of 100, or when adding
            // is blocked.
            if (binding.viewSwitcher.displayedChild == 0) {
                setUpAnimation()
                binding.viewSwitcher.showNext()
            }
            binding.umaStepperQty.setCurrentText(quantity.toString())
            binding.umaStepperPlus.alpha = if (this.quantity >= this.maxQuantity || this.canAddToList == false) 0.5f else 1.0f
        } else if (quantity == 0 && isInitialized && binding.viewSwitcher.displayedChild != 0 ) {
            setDownAnimation()
            binding.viewSwitcher.showPrevious()
        }

        binding.umaStepperMinus.contentDescription = decreaseQuantityContentDesc

        binding.umaStepperPlus.contentDescription = increaseQuantityContentDesc
    }

    /**
     * Cancels every pending message on apiHandler, not just an earlier report, then schedules
     * callApi after apiTime ms.
     */
    private fun updateQuantity(apiTime: Long) {
        apiHandler.removeCallbacksAndMessages(null)
        apiHandler.postDelayed({ callApi() }, apiTime)
    }


    /**
     * Both buttons stay disabled until onApiFinished, and the weight is always reported as 0.
     */
    override fun callApi() {
        binding.umaStepperMinus.isEnabled = false
        binding.umaStepperPlus.isEnabled = false
        this.listener?.onAmountUpdate(this, quantity, 0f)
    }

    /** Sends the given amount, leaving the stepper's own quantity as it is. */
    override fun callApiWithQuantity(quantityToUpdate: Int, weightToUpdate: Float) {
        binding.umaStepperMinus.isEnabled = false
        binding.umaStepperPlus.isEnabled = false
        this.listener?.onAmountUpdate(this, quantityToUpdate, weightToUpdate)
    }

    override fun onApiFinished() {
        // Plus stays disabled at the limit, e.g. quantity 100 of 100.
        binding.umaStepperPlus.isEnabled = quantity < this.maxQuantity
        binding.umaStepperMinus.isEnabled = true


        if (addButtonClick) {
            // set focus on plus button

            binding.umaStepperPlus.requestFocus()
            binding.umaStepperPlus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        // Handler() binds to the calling thread's looper. The 400 ms delay separates the
        // announcement from the focus change above.
        Handler().postDelayed({
            if (quantity == 0 )  {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                // handler is the view's own and is null when the view is detached; in that case
                // the removal announcement is skipped.
                handler?.postDelayed({
                    announceForAccessibility(context.getString(R.string.coreui_stepper_view_item_removed_list))
                }, 400)



            } else {

                announceForAccessibility(context.getString(R.string.coreui_stepper_view_quantity_in_list, quantity.toString()))

            }
        }, 400)




    }

    fun getAddButtonTextView() : ButtonAnnouncingTextView {
        return binding.addButton
    }

    fun getStepperTextView() : AppCompatTextView {
        // The cast holds for views made by the factory in initViews, which builds
        // AppCompatTextView instances.
        return binding.umaStepperQty.currentView as AppCompatTextView
    }
}
