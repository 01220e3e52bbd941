package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the store locator (stores near a zip / location): the stores found, how many, and the
 * errors of a failed lookup (a 404 with [resultCount] 0 means no store is in range).
 */
data class SLocDugStoreLocatorResponse(
    @SerializedName("stores") val stores: List<Content>? = null,
    @SerializedName("resultCount") val resultCount: Int? = null,
    @SerializedName("errors") val errors: List<Error>? = null
) {
    /** An error of the lookup. */
    data class Error(
        @SerializedName("code") val code: String? = null,
        @SerializedName("message") val message: String? = null
    )
}
