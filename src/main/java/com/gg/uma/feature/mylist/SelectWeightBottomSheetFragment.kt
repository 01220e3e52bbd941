package com.gg.uma.feature.mylist

import com.gg.uma.feature.eachvslb.LbVsEachBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import java.util.Locale

/**
 * The sheet where the customer chooses the weight of a list item sold by weight: the item is the
 * one the main screen put in selectedMyProductLiveData before showing the sheet. Update stores the
 * weight on the item and hands the item back through the same live data.
 */
class SelectWeightBottomSheetFragment : LbVsEachBottomSheetFragment() {

    private val listItem: MyProductListUiModel?
        get() = mainActivityViewModel.selectedMyProductLiveData.value

    override fun setUpAmounts() {
        val item = listItem ?: return
        increment = item.weightIncrement.takeIf { it > 0f } ?: increment
        maxAmount = item.maxWeight.takeIf { it > 0f } ?: maxAmount
        amount = (item.selectedWeight?.toFloatOrNull()?.takeIf { it > 0f } ?: increment)
            .coerceIn(increment, maxOf(increment, maxAmount))
    }

    override fun titleText(): String = listItem?.productTitle.orEmpty()

    override fun onUpdate() {
        val item = listItem ?: return
        item.selectedWeight = String.format(Locale.US, "%.2f", amount)
        mainActivityViewModel.selectedMyProductLiveData.value = item
    }
}
