package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.google.gson.annotations.SerializedName

/**
 * Answer of the products-by-id calls: the products (older answer: [products] with [pagination];
 * newer answer: [Response.docs]); [productErrors] tells why products are missing.
 */
data class CatalogProductResponseObject(
    @SerializedName("products") val products: List<CatalogProduct?>? = null,
    @SerializedName("pagination") val pagination: Pagination? = null,
    @SerializedName("response") val response: Response? = null,
    @SerializedName("productErrors") val productErrors: List<ProductError?>? = null
) {
    /** How many products the answer covers in total. */
    data class Pagination(
        @SerializedName("productsCount") val productsCount: Int? = null
    )

    /** Why a product could not be given: an error [code] and its [message]. */
    data class ProductError(
        @SerializedName("code") val code: String? = null,
        @SerializedName("message") val message: String? = null
    )

    /** The newer answer's product list. */
    data class Response(
        @SerializedName("docs") val docs: List<CatalogProduct>? = null
    )
}
