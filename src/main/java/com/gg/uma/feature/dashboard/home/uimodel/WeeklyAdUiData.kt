package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The weekly ad card (opens the weekly ad). */
data class WeeklyAdUiData(
    override var uiType: Int = R.layout.viewholder_weeklyad,
) : BaseUiModel
