package com.gg.uma.feature.flipp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** What the personalised weekly-ad deals show when there are none. */
data class WeeklyAdDealsEmptyStateUiModel(
    val title: String? = null,
    val description: String? = null,
    val imgUrl: String? = null,
    override val uiType: Int = R.layout.layout_weeklyad_deals_empty_state
) : BaseUiModel
