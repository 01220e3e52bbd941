package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The member's savings: all-time on the left, this year on the right, with their spoken texts. */
data class LoyaltyHubForULifeTimeSavingsUiModel(
    val subTitle: String? = null,
    val leftPrice: String? = null,
    val leftTitle: String? = null,
    val rightPrice: String? = null,
    val rightTitle: String? = null,
    val leftContentDesc: String? = null,
    val rightContentDesc: String? = null,
    override val uiType: Int = R.layout.loyaltyhub_fp_lifetime_savings
) : BaseUiModel
