package com.gg.uma.feature.itemdetails.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem

/** The payment section of the live "your order" screen: one line per way of paying. */
data class YourOrderPaymentsMethodModel(
    val estimatedItems: List<EstimatedItem> = emptyList(),
    override var uiType: Int = R.layout.layout_your_order_payment_section,
) : BaseUiModel {
    /** The lines the section's estimated-total list shows. */
    val listEstimatedItems: List<EstimatedItem> get() = estimatedItems
}
