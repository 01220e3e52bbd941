package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject

/**
 * The offers row of the product details list: the offers on the product ([offerList]; the row
 * shows the first few) and whether there are more than it shows ([hasMoreDeals]), which shows
 * its "View all" action.
 */
data class MTOOffersUiModel(
    val offerList: List<OfferObject> = emptyList(),
    val hasMoreDeals: Boolean = false,
    override val uiType: Int = R.layout.item_mto_offers,
) : BaseUiModel {
    val showViewAll: Boolean
        get() = hasMoreDeals
}
