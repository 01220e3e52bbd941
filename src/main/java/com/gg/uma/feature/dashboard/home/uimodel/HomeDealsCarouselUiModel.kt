package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

/**
 * The home screen's "clip your deals" carousel.
 * @property dealsList the deal cards, in display order
 * @property eventLayoutHeader section title
 * @property dataHeader text under the title (holds the deals count)
 * @property itemContent id of the see-all card
 */
data class HomeDealsCarouselUiModel(
    val dealsList: List<DealUiModel> = emptyList(),
    val eventLayoutHeader: String? = null,
    val dataHeader: String? = null,
    val itemContent: String? = null,
    override var uiType: Int = R.layout.viewholder_deals_home_carousel_new
) : BaseUiModel
