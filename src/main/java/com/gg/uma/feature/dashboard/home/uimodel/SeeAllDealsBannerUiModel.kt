package com.gg.uma.feature.dashboard.home.uimodel

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/** The "see all deals" banner of the home screen with the number of deals available. */
data class SeeAllDealsBannerUiModel(
    val dealsCount: Int? = null,
    override var uiType: Int = R.layout.viewholder_see_all_deals_banner,
) : BaseUiModel
