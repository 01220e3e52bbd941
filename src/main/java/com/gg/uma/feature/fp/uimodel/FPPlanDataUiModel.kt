package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The current subscription plan card: plan type, amount, tax note and renewal date, and whether
 * its "change" button can be used ([changeBtnContentDesc] is read out for it).
 */
data class FPPlanDataUiModel(
    val subscriptionPlanType: String? = null,
    val subscriptionPlanAmount: String? = null,
    val subscriptionPlanTaxType: String? = null,
    val subscriptionPlanDate: String? = null,
    val isChangeBtnEnabled: Boolean = false,
    val changeBtnContentDesc: String? = null,
    override val uiType: Int = R.layout.viewholder_fp_plan_data
) : BaseUiModel
