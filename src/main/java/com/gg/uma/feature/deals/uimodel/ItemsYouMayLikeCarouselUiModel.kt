package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The "items you may like" deals carousel with its title. */
data class ItemsYouMayLikeCarouselUiModel(
    val couponsList: List<DealUiModel> = emptyList(),
    val title: String? = null,
    override var uiType: Int = R.layout.viewholder_itemsyoumaylike_carousel,
) : BaseUiModel {
    /** Spoken title of the carousel with its size, e.g. "Items you may like, 8 deals". */
    val contentDescription: String get() = "${title.orEmpty()}, ${couponsList.size} deals"
}
