package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dornerel.coreui.databinding.MtoStickyAddCtaLayoutBinding
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The sticky bar at the foot of a made-to-order product's details: a quantity (or weight) stepper,
 * the estimated total and the add / update button (or, when the product can't be added, the
 * reason on a disabled button). The product details binding sets each value; a stepper change is
 * told to [MTOAddToCartListener.onQuantityStepperUpdate] and a tap on the button to
 * [MTOAddToCartListener.isToAddProductToCart] with the quantity, the estimated total in cents and
 * the weight.
 */
class MTOStickyAddCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: MtoStickyAddCtaLayoutBinding =
        MtoStickyAddCtaLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var mtoAddToCartListener: MTOAddToCartListener? = null

    /** The price of one item (or one unit of weight) without options, null while unknown. */
    private var basePrice: Double? = null

    /** The prices of the options picked, added to each item. */
    private var additionalCharges: Double = 0.0

    /** The promotion taken off each item. */
    private var netPromotionAmount: Double = 0.0

    private var unavailabilityMessage: String? = null
    private var enableAddUpdateCTA: Boolean = false
    private var navigatedFrmCartPage: Boolean = false
    private var checkQtyOrOptionsChanged: Boolean = false
    private var checkPreferenceChanged: Boolean = false

    init {
        binding.stepper.setListener(object : BaseStepperView.QuantityUpdateListener {
            override fun onQuantityUpdate(isIncrement: Boolean) {
                updateEstimatedPrice()
                mtoAddToCartListener?.onQuantityStepperUpdate(binding.stepper.quantity)
            }
        })
        binding.addToCartBtn.setOnClickListener {
            mtoAddToCartListener?.isToAddProductToCart(
                binding.stepper.quantity,
                (estimatedTotal() * 100).roundToInt(),
                binding.stepper.weight
            )
        }
        updateEstimatedPrice()
    }

    fun setMtoAddToCartListener(listener: MTOAddToCartListener?) {
        mtoAddToCartListener = listener
        binding.setMtoAddToCartListener(listener)
    }

    fun setIncrementWeight(incrementWeight: Float) {
        binding.stepper.weightIncrement = incrementWeight
    }

    fun setMaxWeight(maxWeight: Float) {
        binding.stepper.maxWeight = maxWeight
    }

    fun setMinWeight(minWeight: Float) {
        binding.stepper.minWeight = minWeight
    }

    fun setMtoCartCountExceedsLimit(exceedsLimit: Boolean) {
        binding.stepper.mtoCartCountExceedsLimit = exceedsLimit
    }

    /** The stepper's "can add more" flag (the cart's made-to-order limit not reached). */
    fun setAddItemToMtoCart(canAdd: Boolean) {
        binding.stepper.canAddItemToMtoCart = canAdd
    }

    /**
     * Null or the add-to-cart label when the product can be added now; else why not (e.g. "Only
     * available from 11am"), shown on the disabled button in place of the add button.
     */
    fun setUnavailabilityMessage(message: String?) {
        unavailabilityMessage = message
        binding.setUnavailabilityMessage(message)
        binding.setCanAddItemToMtoCart(
            message.isNullOrEmpty() ||
                message == context.getString(com.dornerel.coreui.R.string.uma_coreui_add_to_cart)
        )
        refreshButton()
    }

    fun setDefaultStepperQuantity(quantity: Int) {
        binding.stepper.quantity = quantity
        binding.stepper.updateValues(false)
        updateEstimatedPrice()
    }

    /** The weight the stepper starts at (products sold by weight). */
    fun setUpdatedStepperQuantity(weight: Float) {
        binding.stepper.weight = weight
        binding.stepper.updateValues(false)
        updateEstimatedPrice()
    }

    fun setMtoWeightEnable(enabled: Boolean) {
        binding.stepper.mtoWeightEnable = enabled
        binding.stepper.updateValues(false)
        updateEstimatedPrice()
    }

    fun setMaxQuantity(maxQuantity: Int) {
        binding.stepper.maxQuantity = maxQuantity
    }

    fun setNavigatedFrmCartPage(fromCartPage: Boolean) {
        navigatedFrmCartPage = fromCartPage
        binding.setIsFromCartPage(fromCartPage)
        refreshButton()
    }

    fun setBasePrice(price: Double?) {
        basePrice = price
        updateEstimatedPrice()
    }

    fun setAdditionalCharges(charges: Double) {
        additionalCharges = charges
        updateEstimatedPrice()
    }

    fun setNetPromotionAmount(amount: Double) {
        netPromotionAmount = amount
        updateEstimatedPrice()
    }

    fun setAddUpdateBtnLabel(label: String?) {
        binding.setAddUpdateBtnLabel(label)
        binding.executePendingBindings()
    }

    fun setEnableAddUpdateCTA(enabled: Boolean) {
        enableAddUpdateCTA = enabled
        refreshButton()
    }

    fun setCheckQtyOrOptionsChanged(changed: Boolean) {
        checkQtyOrOptionsChanged = changed
        refreshButton()
    }

    fun setCheckPreferenceChanged(changed: Boolean) {
        checkPreferenceChanged = changed
        refreshButton()
    }

    fun setMadeToOrderProduct(madeToOrder: Boolean) {
        binding.stepper.madeToOrderProduct = madeToOrder
        binding.setMadeToOrderProduct(madeToOrder)
    }

    fun setCustomizedMadeToOrderProduct(customized: Boolean) {
        binding.stepper.customizedMadeToOrderProduct = customized
        binding.setCustomizedMadeToOrderProduct(customized)
    }

    fun setPdpStepperUpdate(update: Boolean) {
        binding.stepper.pdpStepperUpdate = update
        binding.setPdpStepperUpdate(update)
    }

    /**
     * The add button takes taps when the page allows it; opened from the cart, only once the
     * quantity, an option or the note changed (else there is nothing to update).
     */
    private fun refreshButton() {
        val changedFromCart = !navigatedFrmCartPage || checkQtyOrOptionsChanged || checkPreferenceChanged
        binding.setEnableAddUpdateCTA(enableAddUpdateCTA && changedFromCart)
        binding.executePendingBindings()
    }

    /**
     * (base price + options - promotion) per item, times the quantity, or times the weight for
     * products sold by weight; never below 0. E.g. 6.99 + 1.00 for 2 items is 15.98.
     */
    private fun estimatedTotal(): Double {
        val perItem = (basePrice ?: 0.0) + additionalCharges - netPromotionAmount
        val amount = if (binding.stepper.mtoWeightEnable) binding.stepper.weight.toDouble() else binding.stepper.quantity.toDouble()
        return (perItem * amount).coerceAtLeast(0.0)
    }

    private fun updateEstimatedPrice() {
        binding.setEstimatedPrice(if (basePrice == null) null else String.format(Locale.US, "$%.2f", estimatedTotal()))
        binding.executePendingBindings()
    }
}
