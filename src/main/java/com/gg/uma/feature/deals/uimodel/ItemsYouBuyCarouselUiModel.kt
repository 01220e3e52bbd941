package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The "deals on items you buy" carousel. */
data class ItemsYouBuyCarouselUiModel(
    val couponsList: List<DealUiModel> = emptyList(),
    override var uiType: Int = R.layout.viewholder_itemsyoubuy_carousel,
) : BaseUiModel
