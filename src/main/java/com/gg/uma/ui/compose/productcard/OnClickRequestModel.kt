package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.MutableState

import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType

/**
 * @param position Position of clicked item.
 * @param clickType ClickType - Handles all onclick actions like add, update, delete, weight selection etc.
 * @param productModel Product/Coupon Model. Reference to ProductCard.
 * @param couponClickRequestModel Contains Coupon specific fields.
 * @param isAddedToProductList [ROSS] Keeps track of added state
 * @param pdsStepperType Stepper type.
 * @param quantity Quantity of added product
 * @param weight Weight of added product
 * @param snsCtaText sns CTA text
 * @param isRelevancyCallEnabled Flag to check whether to monitor relevancy for onclick event.
 * @param isSelected Whether the clicked card is shown as selected.
 */
data class OnClickRequestModel<T>(
    val position: Int? = null,
    val clickType: ClickType,
    val productModel: T,
    val couponClickRequestModel: CouponClickRequestModel? = null,
    val isAddedToProductList: MutableState<Boolean>? = null,
    val pdsStepperType: PDSStepperType = PDSStepperType.DISABLED,
    val quantity: Int = -1,
    val weight: Double = 0.0,
    val snsCtaText: String? = null,
    val isRelevancyCallEnabled: Boolean = true,
    val isSelected: Boolean = false
)
