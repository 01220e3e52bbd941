package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The banner of a single-plan membership campaign. */
data class FPOnePlanCampaignBannerUiModel(
    val campaignTitle: String? = null,
    override val uiType: Int = R.layout.viewholder_fp_oneplan_campaign_banner
) : BaseUiModel
