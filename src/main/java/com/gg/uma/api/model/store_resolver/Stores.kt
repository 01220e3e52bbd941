package com.gg.uma.api.model.store_resolver

import com.google.gson.annotations.SerializedName

/**
 * A store that delivers to the searched zip code: its location id, banner, division, and whether
 * it is a Kroger store or a divestiture store.
 */
data class Stores(
    @SerializedName("locationId") val locationId: String? = null,
    @SerializedName("polarisBannerName") val polarisBannerName: String? = null,
    @SerializedName("division") val division: Division? = null,
    @SerializedName("isDivestitureStore") val isDivestitureStore: Boolean? = null,
    @SerializedName("isKrogerStore") private val krogerStore: Boolean? = null
) {
    /** True for a Kroger store; null when the resolver did not say. */
    fun isKrogerStore(): Boolean? = krogerStore
}
