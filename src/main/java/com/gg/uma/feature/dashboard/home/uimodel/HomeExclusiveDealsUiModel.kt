package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

/**
 * The home screen's store-exclusive deals carousel.
 */
data class HomeExclusiveDealsUiModel(
    val dealsList: List<DealUiModel> = emptyList(),
    override var uiType: Int = R.layout.viewholder_exclusive_stores_carousel
) : BaseUiModel
