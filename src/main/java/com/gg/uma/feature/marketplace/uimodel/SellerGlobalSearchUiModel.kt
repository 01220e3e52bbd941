package com.gg.uma.feature.marketplace.uimodel

import com.dornerel.mcommerce.android.model.ProductModel

/**
 * The marketplace sellers row of the global search results. The search keeps one current row (set
 * when the seller search answers); [data] is the row that shows it.
 */
class SellerGlobalSearchUiModel {

    val sellers: List<GlobalSellerUiModel>? get() = Companion.sellers
    val searchQuery: String? get() = Companion.searchQuery
    val numProductsFound: Int? get() = Companion.numProductsFound
    val products: List<ProductModel>? get() = Companion.products

    companion object {
        var sellers: List<GlobalSellerUiModel>? = null

        var searchQuery: String? = null

        var numProductsFound: Int? = null

        var products: List<ProductModel>? = null

        val data: SellerGlobalSearchUiModel = SellerGlobalSearchUiModel()
    }
}
