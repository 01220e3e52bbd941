package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The "more FreshPass benefits" carousel row of the member screens, under its [title]. */
data class MoreFPBenefitsCarouselUiModel(
    val title: String? = null,
    override val uiType: Int = R.layout.viewholder_more_fp_benefits_carousel
) : BaseUiModel
