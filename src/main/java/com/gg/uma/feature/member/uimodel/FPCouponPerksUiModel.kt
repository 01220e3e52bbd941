package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

/** The carousel of the member's perk coupons. */
data class FPCouponPerksUiModel(
    val coupons: List<DealUiModel> = emptyList(),
    override val uiType: Int = R.layout.layout_fp_subscribed_user_perks_coupons
) : BaseUiModel
