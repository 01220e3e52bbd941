package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The weekly ad banner row (opens the weekly ad). */
data class WeeklyAdUiBannerData(
    override var uiType: Int = R.layout.viewholder_weeklyad_banner,
) : BaseUiModel
