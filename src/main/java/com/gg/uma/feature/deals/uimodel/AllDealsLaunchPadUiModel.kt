package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The launch pad row at the top of the all-deals screen (weekly ad, games, fresh pass or bogo, rewards). */
data class AllDealsLaunchPadUiModel(
    override var uiType: Int = R.layout.viewholder_all_deals_launchpad,
) : BaseUiModel
