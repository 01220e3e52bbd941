package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the zip validation call (v2): the stores serving the zip, its city/state, how far
 * delivery covers it ("FULL"/"PARTIAL"), the marketplace sellers shipping there, and the errors
 * of the e-commerce lookup (code "404 NOT_FOUND" for a zip no store serves).
 */
data class ZipCodeValidationResponseV2(
    @SerializedName("ecom") val ecom: Ecom? = null
) {
    data class Ecom(
        @SerializedName("stores") val stores: List<EcomDeliveryStore>? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("zipCoverage") val zipCoverage: String? = null,
        @SerializedName("marketplaceSellers") val marketplaceSellers: List<MarketplaceSeller>? = null,
        @SerializedName("isMarketplaceEnabled") val isMarketplaceEnabled: Boolean? = null,
        @SerializedName("errors") val errors: List<Error>? = null
    )

    /** A marketplace seller that ships to the zip. */
    data class MarketplaceSeller(
        @SerializedName("sellerId") val sellerId: String? = null
    )

    /** An error of the lookup. */
    data class Error(
        @SerializedName("code") val code: String? = null
    )
}
