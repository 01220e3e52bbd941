package com.gg.uma.feature.eachvslb

import java.util.Locale

/**
 * The sheet for made-to-order products: opened for a weight (tag [TAG_WEIGHT]) it works as
 * [LbVsEachBottomSheetFragment]; opened for a count (tag [TAG_QUANTITY]) the customer chooses how
 * many items, from one to the product's highest count, and Update sends the count with the
 * product's weight through the quantity stepper that opened it
 * ([com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel.selectedQtyStepperView]).
 */
class LbVsEachBottomSheetFragmentV2 : LbVsEachBottomSheetFragment() {

    private val isQuantity: Boolean get() = tag == TAG_QUANTITY

    override fun setUpAmounts() {
        if (!isQuantity) {
            super.setUpAmounts()
            return
        }
        val model = product
        increment = 1f
        maxAmount = (model?.maxPurchaseQty?.takeIf { it > 0 } ?: DEFAULT_MAX_QUANTITY).toFloat()
        amount = (model?.qty?.takeIf { it > 0 } ?: 1).toFloat().coerceIn(1f, maxAmount)
    }

    override fun amountText(value: Float): String =
        if (isQuantity) String.format(Locale.US, "%d", value.toInt()) else super.amountText(value)

    override fun onUpdate() {
        if (!isQuantity) {
            super.onUpdate()
            return
        }
        val weight = product?.selectedWeight ?: 0f
        mainActivityViewModel.selectedQtyStepperView?.callApiWithQuantity(amount.toInt(), weight)
    }

    companion object {
        /** The tags the main screen shows this sheet with. */
        const val TAG_QUANTITY = "QtyDialog"
        const val TAG_WEIGHT = "WeightDialog"
        private const val DEFAULT_MAX_QUANTITY = 10
    }
}
