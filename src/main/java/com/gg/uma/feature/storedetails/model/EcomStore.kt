package com.gg.uma.feature.storedetails.model

import com.google.gson.annotations.SerializedName

/** The store's online shopping settings: the services it offers and its features. */
data class EcomStore(
    @SerializedName("isDeliveryStore") val isDeliveryStore: Boolean? = null,
    @SerializedName("isDUGStore") val isDUGStore: Boolean? = null,
    @SerializedName("isDUGLightArrivalEnabled") val isDUGLightArrivalEnabled: Boolean? = null,
    @SerializedName("isHybridStore") val isHybridStore: Boolean? = null,
    @SerializedName("isPremiumStore") val isPremiumStore: Boolean? = null,
    @SerializedName("is3PLStore") val is3PLStore: Boolean? = null,
    @SerializedName("wfcStoreId") val wfcStoreId: Long? = null,
    @SerializedName("storeFeatures") val storeFeatures: StoreFeatures? = null
) {
    /** The store's features as the store locator reports them. */
    data class StoreFeatures(
        @SerializedName("isErumStore") val isErumStore: Boolean? = null,
        @SerializedName("isMFC") val isMFC: Boolean? = null,
        @SerializedName("isISMLocationServiceEnabled") val isISMLocationServiceEnabled: Boolean? = null,
        @SerializedName("isWineD2CEnabled") val isWineD2CEnabled: Boolean? = null,
        @SerializedName("isAutoReplenishmentEnabled") val isAutoReplenishmentEnabled: Boolean? = null,
        @SerializedName("isDeliveryPreference") val isDeliveryPreference: Boolean? = null
    )
}
