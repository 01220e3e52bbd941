/*
 * Renders the "offer on this item" section header in Compose, passing the offers model's view-all
 * flag and a click handler built around the adapter.
 */
package com.gg.uma.feature.productdetail.adapter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gg.uma.feature.productdetail.uimodel.MTOOffersUiModel
import com.gg.uma.ui.compose.pdp.PDPOfferInThisItemSectionHeaders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

internal class MtoOffersContent(
    private val offersData: MTOOffersUiModel,
    private val adapter: ProductDetailsAdapter,
) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            val headerText = BannerUtils.getString(R.string.offer_on_this_item)
            // The click handler object is created from the adapter inside the composable, so a new
            // instance is made on each recomposition.
            PDPOfferInThisItemSectionHeaders(
                headerText,
                offersData.showViewAll,
                OffersViewAllClick(adapter),
            )
        }
    }
}
