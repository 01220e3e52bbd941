package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dornerel.coreui.R

/**
 * Base of the quantity steppers (StepperViewV2, StepperViewV3). It holds the amount, either a count
 * (quantity, up to maxQuantity) or a weight (weight, from minWeight to maxWeight in steps of
 * weightIncrement, in weightType units, when displayType is 3), what the stepper is for (read out
 * by screen readers), and the listener told of amount changes. A subclass reads its attributes,
 * draws the amount in updateValues and sends changes through callApi.
 *
 * Setting a field changes nothing on screen; call updateValues afterwards.
 */
abstract class BaseStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told of the stepper's amount changes and state. */
    interface StepperListener {
        /** The amount to send for this stepper. */
        fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float)

        /** False keeps the amount from changing. */
        fun enableQuantityUpdate(): Boolean = true

        /** Whether the cart may take the change from quantity to targetQuantity. */
        fun getCartCount(quantity: Int, targetQuantity: Int): Boolean = true

        fun onMtoCartLimitReached() {}

        fun onStepperVisibilityChange(isVisible: Boolean) {}

        /** A made-to-order item asks for its quantity in a bottom sheet. */
        fun showMtoQuantityBottomSheet() {}
    }

    /** Told when a button tap raised (true) or lowered the amount. */
    interface QuantityUpdateListener {
        fun onQuantityUpdate(isIncrement: Boolean)
    }

    /** Told of button taps with the quantity before (plus) or after (minus) the change. */
    interface QuantityButtonClickListener {
        fun onPlusButtonClick(quantity: Int)
        fun onMinusButtonClick(quantity: Int)
    }

    /** Told of a minus tap, with the quantity before it, so a dialog showing the stepper can close. */
    interface CloseDialogListener {
        fun closeDialog(quantity: Int)
    }

    @JvmField
    var listener: StepperListener? = null

    /** Delays the sending of changes, so quick taps are sent as one. */
    val apiHandler = Handler(Looper.getMainLooper())

    /** Delay in milliseconds set by the apiTime attribute. */
    var apiTime: Int = 0
    open var quantity: Int = 1
    var maxQuantity: Int = 10
    var displayType: Int = -1
    var weight: Float = 0f
    var minWeight: Float = 0f
    var maxWeight: Float = 10f
    var weightIncrement: Float = 0.25f
    var weightType: String = "lb"
    /** The weight buttons apply to made-to-order items sold by weight. */
    var mtoWeightEnable: Boolean = false
    /** What the stepper is for, such as the product name, used in spoken descriptions. */
    var stepperFor: String = ""
    /** 1 in the cart, other values in lists; it chooses the spoken texts. */
    var moduleType: Int = 1
    /** Items in the cart, read out after a change. */
    var total: Int = 0
    /** When set, a made-to-order tap past the limit is reported to the listener. */
    var showToastMsg: Boolean = false
    /** Id of the button tapped last. */
    @set:JvmName("assignLastPressedButtonId")
    var lastPressedButtonId: Int = 0

    open var madeToOrderProduct: Boolean = false
    open var customizedMadeToOrderProduct: Boolean = false

    /** The quantity as read out, followed by "max" at the limit. */
    protected val spokenQuantity: String
        get() = if (quantity == maxQuantity) "$quantity max" else "$quantity"

    /** Spoken text of the minus button: remove at a quantity of 1 or less, else decrease. */
    protected val decreaseQuantityContentDesc: String
        get() = context.getString(
            if (moduleType == 1) {
                if (quantity > 1) R.string.coreui_stepper_view_decrease_quantity else R.string.coreui_stepper_view_remove_item
            } else {
                if (quantity > 1) R.string.coreui_stepper_view_decrease_quantity_list else R.string.coreui_stepper_view_remove_item_list
            },
            spokenQuantity, stepperFor
        )

    /** Spoken text of the plus button, in cart (moduleType 1) or list wording. */
    protected val increaseQuantityContentDesc: String
        get() = context.getString(
            if (moduleType == 1) R.string.coreui_stepper_view_increase_quantity else R.string.coreui_stepper_view_increase_quantity_list,
            spokenQuantity, stepperFor
        )

    fun setListener(listener: StepperListener?) {
        this.listener = listener
    }

    fun setLastPressedButtonId(id: Int) {
        lastPressedButtonId = id
    }

    /** Reads the stepper's attributes; null when there are none. */
    abstract fun readAttributes(attrs: AttributeSet?): Unit?

    /** Shows the current amount and the buttons' descriptions. */
    abstract fun updateValues(outsideTouch: Boolean = false)

    /** Sends the current amount to the listener. */
    abstract fun callApi()

    /** Sends the given amount to the listener, leaving the stepper's own amount as it is. */
    abstract fun callApiWithQuantity(quantityToUpdate: Int, weightToUpdate: Float)

    /** The sent change was applied; the stepper shows its result. */
    abstract fun onApiFinished()

    /** The text read out after the next applied change; the default ignores it. */
    open fun onApiFinishedTalkBack(accessibilityTextNew: String) {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        apiHandler.removeCallbacksAndMessages(null)
    }
}
