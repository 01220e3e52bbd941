/*
 * Product list with header text and paging token. The companion keeps shared mutable products and
 * position, and each read of data builds a new model from them, with title, subtitle and token
 * left null.
 */
package com.gg.uma.feature.personalization.products

import com.dornerel.mcommerce.android.model.ProductModel

data class ProductsUiModel(
    val products: List<ProductModel>? = null,
    var positionFor: Int = -1,
    val title: String? = null,
    val subTitle: String? = null,
    val nextPageToken: String? = null
) {
    companion object {
        var products: List<ProductModel>? = null
        var positionFor: Int = -1
        val data: ProductsUiModel get() = ProductsUiModel(products, positionFor)
    }
}
