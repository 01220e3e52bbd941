package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.dornerel.coreui.R

/**
 * Base of the weight steppers (SelectWeightStepperView). It holds a weight, from zero to
 * maxWeight in steps of weightIncrement pounds, what the stepper is for (read out by screen
 * readers) and the listeners told of its changes. A subclass reads its attributes, draws the
 * weight and sends changes through callApi.
 */
abstract class BaseWeightStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WeightStepperViewInterface {

    /** Told of the weight to send for this stepper. */
    interface StepperListener {
        /** The weight to send, with the number of increments it makes. */
        fun onWeightUpdate(stepper: BaseWeightStepperView, quantity: Int, weight: Float) {}

        /** The weight chosen, for listeners that only keep it. */
        fun onWeightUpdate(weight: Float) {}

        /** False keeps the add button from starting a weight. */
        fun enableWeightUpdate(): Boolean = true
    }

    /** Told of changes of the amount and of the state (STATE_ADD_TO_CART, STATE_ADD_TO_LIST). */
    interface Listener {
        fun onItemChanged(view: WeightStepperViewInterface, value: Int)
        fun onItemStateChanged(view: WeightStepperViewInterface, state: Int)
    }

    /** Told when the stepper's unit changes. */
    interface UnitListener {
        fun onUnitChanged(view: WeightStepperViewInterface)
    }

    @JvmField
    var listener: StepperListener? = null

    /** Listener of amount and state changes. */
    var itemListener: Listener? = null

    var unitListener: UnitListener? = null

    /** Delays the sending of changes, so quick taps are sent as one. */
    val apiHandler = Handler(Looper.getMainLooper())

    /** Delay in milliseconds set by the apiTime attribute. */
    var apiTime: Int = 0

    /** 1 in the cart, other values in lists; it chooses colours and spoken texts. */
    var stepperType: Int = 1

    /** Items in the cart, read out after a change. */
    var total: Int = 0

    open var weight: Double = 0.0
    open var maxWeight: Double = 10.0
    var weightIncrement: Double = 0.25

    /** What the stepper is for, such as the product name, used in spoken descriptions. */
    var stepperFor: String? = ""

    /** Set while the stepper adds to a list rather than to the cart. */
    var isAddToList: Boolean = false

    /** STATE_ADD_TO_CART or STATE_ADD_TO_LIST; a change is told to the item listener. */
    var state: Int = WeightStepperViewInterface.STATE_ADD_TO_CART
        set(value) {
            field = value
            isAddToList = value == WeightStepperViewInterface.STATE_ADD_TO_LIST
            itemListener?.onItemStateChanged(this, value)
        }

    override val value: Int
        get() = if (weightIncrement > 0.0) (weight / weightIncrement).toInt() else 0

    val decreaseWeightContentDesc: String
        get() = if (stepperType == 1) {
            context.getString(R.string.coreui_stepper_view_decrease_quantity, weightText(), stepperFor ?: "")
        } else {
            context.getString(R.string.coreui_stepper_view_decrease_quantity_list, weightText(), stepperFor ?: "")
        }

    val increaseWeightContentDesc: String
        get() = if (stepperType == 1) {
            context.getString(R.string.coreui_stepper_view_increase_quantity, weightText(), stepperFor ?: "")
        } else {
            context.getString(R.string.coreui_stepper_view_increase_quantity_list, weightText(), stepperFor ?: "")
        }

    private fun weightText() = "$weight lb"

    fun setListener(listener: StepperListener?) {
        this.listener = listener
    }

    fun setListener(listener: Listener?) {
        itemListener = listener
    }

    /** Tells the item listener of the current amount. */
    protected fun notifyItemChanged() {
        itemListener?.onItemChanged(this, value)
    }

    /** Reads the stepper's attributes; null when there are none. */
    abstract fun readAttributes(attrs: AttributeSet?): Unit?

    /** Shows the current weight and the buttons' descriptions. */
    abstract fun updateValues(outsideTouch: Boolean = false)

    /** Sends the current weight to the listener. */
    abstract fun callApi()

    /** Sends the given weight to the listener, leaving the stepper's own weight as it is. */
    abstract fun callApiWithWeight(weightToUpdate: Double)

    /** The sent change was applied; the stepper shows its result. */
    abstract fun onApiFinished()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        apiHandler.removeCallbacksAndMessages(null)
    }
}

/** Binds the weight in the cart or list. */
@BindingAdapter("weight")
fun setWeight(view: BaseWeightStepperView, weight: Float) {
    view.weight = weight.toDouble()
}

/** Binds the highest weight the stepper may reach. */
@BindingAdapter("maxWeight")
fun setMaxWeight(view: BaseWeightStepperView, maxWeight: Float) {
    view.maxWeight = maxWeight.toDouble()
}
