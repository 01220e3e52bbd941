/*
 * Maps one wine hit of a search answer onto BaseProduct, so code that works on products can use
 * it. Gson fills the fields from the JSON names in @SerializedName, and the overrides read them
 * back.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.BaseProduct

/** A wine of the wine shop's search answer, read as a product. */
data class WcDocs(
    @SerializedName("pid") val pid: String? = null,
    @SerializedName("name") val productName: String? = null,
    @SerializedName("upc") val productUpc: String? = null,
    @SerializedName("price") val productPrice: Double? = null,
    @SerializedName("basePrice") val basePrice: Double? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("varietal") val varietal: String? = null,
    @SerializedName("region") val region: String? = null
) : BaseProduct {
    override fun id(): String? = pid
    override fun name(): String? = productName
    override fun upc(): String? = productUpc
    /**
     * price() returns a non-null Double, so a missing price reads as 0.0. originalPrice passes
     * basePrice through unchanged, null included.
     */
    override fun price(): Double = productPrice ?: 0.0
    override fun originalPrice(): Double? = basePrice
}
