package com.gg.uma.cache

import com.google.gson.annotations.SerializedName

/**
 * The store the user shops at, as saved (as JSON) in the preferences: its location id, address,
 * zip code, banner and position, how the user shops there ([storePreference], [shoppingMode]) and
 * which services it offers. Screens written at different times fill it under different names
 * (storeId/storeID, zipCode/zipcode, mainAddress/addressLineOne/address); each is kept as given.
 */
data class SelectedStoreInfo(
    @SerializedName("locactionId") private val savedLocationId: String? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("storeID") val storeID: String? = null,
    @SerializedName("storeAddress") val storeAddress: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("mainAddress") val mainAddress: String? = null,
    @SerializedName("addressLineOne") val addressLineOne: String? = null,
    @SerializedName("zipcode") val zipcode: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("storePreference") val storePreference: String? = null,
    @SerializedName("shoppingMode") val shoppingMode: String? = null,
    @SerializedName("isDUGStore") val isDUGStore: Boolean = false,
    @SerializedName("isDugStore") var isDugStore: Boolean = false,
    @SerializedName("isDeliveryStore") var isDeliveryStore: Boolean = false
) {
    /** The store's location id, under whichever name the saving screen gave it (empty when none). */
    val locactionId: String
        get() = savedLocationId ?: storeID ?: storeId ?: ""
}
