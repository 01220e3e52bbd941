package com.gg.uma.feature.itemdetails.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * One payment transaction row of the payment section (shown when it is expanded).
 * @property cardNumber masked card number
 * @property amount charged amount text, [balance] the balance left on the card
 */
data class PaymentMethodDetailsModel(
    val type: String,
    val cardNumber: String,
    val amount: String = "",
    val balance: String = "",
    val date: String = "",
    val time: String = "",
    override var uiType: Int = R.layout.layout_item_details_payment_details_section,
) : BaseUiModel {
    /** The last transaction row of the section. */
    var lastItem: Boolean = false
}
