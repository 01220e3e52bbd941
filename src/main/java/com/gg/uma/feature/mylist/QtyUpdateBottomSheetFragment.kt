package com.gg.uma.feature.mylist

import com.gg.uma.feature.eachvslb.LbVsEachBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyProductListUiModel

/**
 * The sheet where the customer chooses how many of a list product to buy: the product comes under
 * [ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL]; the quantity goes from one to the product's highest
 * purchase quantity in steps of one, starting at the quantity on the list. Update stores the
 * quantity on the product and hands it back through the main screen's selectedMyProductLiveData
 * (the list screen redraws its rows).
 */
class QtyUpdateBottomSheetFragment : LbVsEachBottomSheetFragment() {

    private val listItem: MyProductListUiModel?
        get() = arguments?.getParcelable(ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL)

    override fun setUpAmounts() {
        val item = listItem ?: return
        increment = STEP
        maxAmount = (item.maxPurchaseQty?.takeIf { it > 0 } ?: DEFAULT_MAX_QTY).toFloat()
        amount = (item.productQuantity?.takeIf { it > 0 } ?: 1).toFloat().coerceIn(STEP, maxOf(STEP, maxAmount))
    }

    override fun titleText(): String = listItem?.productTitle.orEmpty()

    override fun amountText(value: Float): String = value.toInt().toString()

    override fun onUpdate() {
        val item = listItem ?: return
        item.productQuantity = amount.toInt()
        mainActivityViewModel.selectedMyProductLiveData.value = item
    }

    companion object {
        const val ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL = "ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL"
        private const val STEP = 1f
        private const val DEFAULT_MAX_QTY = 20

        /** A new sheet; the caller sets its arguments before showing it. */
        @JvmStatic
        val instance: QtyUpdateBottomSheetFragment
            get() = QtyUpdateBottomSheetFragment()
    }
}
