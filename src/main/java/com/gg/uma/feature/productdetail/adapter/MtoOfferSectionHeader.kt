package com.gg.uma.feature.productdetail.adapter

import androidx.compose.runtime.Composable
import com.gg.uma.feature.productdetail.uimodel.MTOOffersUiModel

/**
 * Header of the product details offers row: "Offers on this item", and when the product has more
 * offers than the row shows ([MTOOffersUiModel.showViewAll]) a "View all" action that opens all
 * of the product's offers.
 */
@Composable
fun MtoOfferSectionHeader(offersData: MTOOffersUiModel, adapter: ProductDetailsAdapter) {
    MtoOffersContent(offersData, adapter)()
}
