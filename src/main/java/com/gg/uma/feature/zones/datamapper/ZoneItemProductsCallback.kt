package com.gg.uma.feature.zones.datamapper

import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.api.model.aem_parity.ZoneItems

/**
 * What each product of one segment of a segmented carousel gets while it is parsed: the
 * dynamic-pricing flag of the segment's carousel and the analytics tag of the segment's item
 * (second of [segmentedProducts]), or of the whole zone ([items]) when the item has none.
 */
fun zoneItemProductsCallback(
    segmentedProducts: Pair<ZoneItems?, ZoneItems?>,
    isDynamicPricingCarousel: Boolean,
    aemZoneDataMapper: AEMZoneDataMapper,
    items: ZoneItems,
): (ProductModel) -> Unit = { product ->
    product.isDynamicCarousel = isDynamicPricingCarousel
    product.analyticsTag = aemZoneDataMapper.getAnalyticsTag(
        segmentedProducts.second?.analyticsTag?.takeIf { it.isNotBlank() } ?: items.analyticsTag
    )
}
