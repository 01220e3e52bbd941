package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

/** The carousel of the member's credit coupons. */
data class FPCouponCreditsUiModel(
    val coupons: List<DealUiModel> = emptyList(),
    override val uiType: Int = R.layout.layout_fp_subscribed_user_credit_coupons
) : BaseUiModel
