package com.gg.uma.feature.productdetail.adapter

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.mcommerce.android.R
import com.gg.uma.feature.productdetail.uimodel.MTOOffersUiModel

/**
 * Header of the product details offers row: "Offers on this item", and when the product has more
 * offers than the row shows ([MTOOffersUiModel.showViewAll]) a "View all" action that opens all
 * of the product's offers.
 */
@Composable
fun MtoOfferSectionHeader(offersData: MTOOffersUiModel, adapter: ProductDetailsAdapter) {
    val resources = LocalContext.current.resources
    val title = resources.getString(R.string.offer_on_this_item)
    val viewAll = resources.getString(com.dornerel.andztp.R.string.view_all)
    SectionHeader(
        title = AnnotatedString(title),
        viewAllCta = if (offersData.showViewAll) viewAll else null,
        onCtaClick = {
            adapter.productDetailsViewModelV2.getProductModel()?.let { adapter.mainActivityViewModel.openMultiOffers(it) }
        },
        accessibilityCTAPreceding = title,
        accessibilityCTAContentDescription = "$viewAll $title",
    )
}
