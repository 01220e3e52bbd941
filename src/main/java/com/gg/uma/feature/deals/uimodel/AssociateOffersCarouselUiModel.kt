package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The carousel of the store associates' (employee) offers. */
data class AssociateOffersCarouselUiModel(
    val couponsList: List<DealUiModel> = emptyList(),
    override var uiType: Int = R.layout.viewholder_associate_offers_carousel,
) : BaseUiModel
