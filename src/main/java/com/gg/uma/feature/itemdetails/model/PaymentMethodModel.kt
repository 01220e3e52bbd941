package com.gg.uma.feature.itemdetails.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The payment section header of an order's item details: how it was paid, and whether the
 * per-transaction details ([PaymentMethodDetailsModel] rows) are shown or can be.
 */
data class PaymentMethodModel(
    val paymentText: String,
    var isExpanded: Boolean = false,
    val isExpansionEnabled: Boolean = false,
    override var uiType: Int = R.layout.layout_item_details_payment_section,
) : BaseUiModel
