package com.gg.uma.ui.compose.productcard.uimodel

import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType

/**
 * UI model for Add CTA and stepper component
 */
data class AddCtaUiModel(
    val position : Int? = null,
    val description: String? = null,
    val pdsStepperType: PDSStepperType? = null,
    var qty: Int = 0,
    val maxQty: Int = 10,
    var selectedWeight: Float = 0f,
    val maxWeight: Float= 0f,
    val priceUnit: String? = null,
    val weightIncrement: Double? = 0.0,
    val unavailabilityMessage: String? = null,
    val isMadeToOrderProduct : Boolean? = null,
    val isMtoCustomizeProduct: Boolean? = null,
    val productIsEligibleToAddInMTOCart: Boolean? = null
)
