package com.dornerel.mcommerce.android.model.checkout

/**
 * One row of an order summary (checkout, order details): a label ([name], or [text] on the order
 * details page) and its amount ([value]), how to style it, an info pop-up and sub-rows
 * ([estimatedItems] on checkout, [subItems] on the order details page).
 */
data class EstimatedItem(
    val name: String = "",
    val value: String? = null,
    val isNameBold: Boolean = false,
    val isValueBold: Boolean = false,
    val isNameUnderlined: Boolean = false,
    val subValue: String? = null,
    val isValueUnderlined: Boolean = false,
    val isValueStrikeThru: Boolean = false,
    val isPromo: Boolean = false,
    val isShippingFee: Boolean = false,
    val isTotal: Boolean = false,
    val infoData: InfoData? = null,
    val isSubValue: Boolean = false,
    val showTab: Boolean = false,
    val estimatedItems: List<EstimatedItem>? = null,
    val saving: Boolean = false,
    val isShowSavings: Boolean = false,
    val isFirstPayment: Boolean = false,
    val isNewCheckoutCOA: Boolean = false,
    val isOrderConfirmationPromo: Boolean = false,
    val text: String? = null,
    val isBold: Boolean = false,
    val isShowDescription: Boolean = false,
    val showInGreen: Boolean = false,
    val showMore: Boolean = false,
    val subItems: List<EstimatedItem>? = null,
    /** A row shown indented under the row before it (a tax/fee or promo line of a total). */
    val isSubItem: Boolean = false,
    /** A promo-code line listed under the savings. */
    val isPromoCodeUnderSavings: Boolean = false
)
