package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The "save on your favorites" carousel: one deal shown large ([zoomedDeal]) and the rest of
 * the deals beside it.
 */
data class FavouriteDealCarouselUiModel(
    val dealsList: List<DealUiModel> = emptyList(),
    val zoomedDeal: DealUiModel? = null,
    override var uiType: Int = R.layout.viewholder_favourite_deals_carousel,
) : BaseUiModel
