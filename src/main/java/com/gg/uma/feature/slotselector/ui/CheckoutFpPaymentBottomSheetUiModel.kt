package com.gg.uma.feature.slotselector.ui

/** The texts of the sheet that asks for (or confirms) the membership's payment method at checkout. */
data class CheckoutFpPaymentBottomSheetUiModel(
    val label: String = "",
    val descriptionText: String = "",
    val positiveBtnText: String = "",
    val negativeBtnText: String = "",
    val isFpPaymentMethodAdded: Boolean = false,
    val contentDescriptionText: String = ""
) : java.io.Serializable
