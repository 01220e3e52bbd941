package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The "items you may like" deals carousel with its title (its header adds the deals count). */
data class ItemsYouMayLikeCarouselUiModel(
    val couponsList: List<DealUiModel> = emptyList(),
    val contentDescription: String? = null,
    override var uiType: Int = R.layout.viewholder_itemsyoumaylike_carousel,
) : BaseUiModel
