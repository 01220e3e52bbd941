package com.gg.uma.feature.wineshop.uimodel

/**
 * The wine carousel of the global search results. The search keeps one current carousel (set when
 * the wine search answers); [data] is the row that shows it.
 */
class WineShopGlobalSearchUiModel {

    val wineDetails: List<WineShopProductUiModel>? get() = Companion.wineDetails
    val shippingInfo: WcShippingInfo? get() = Companion.shippingInfo
    val searchQuery: String? get() = Companion.searchQuery

    companion object {
        var wineDetails: List<WineShopProductUiModel>? = null

        var shippingInfo: WcShippingInfo? = null

        var searchQuery: String? = null

        val data: WineShopGlobalSearchUiModel = WineShopGlobalSearchUiModel()
    }
}
