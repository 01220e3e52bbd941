package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * A store as the order-management (eRums) service describes it: which kind of fulfilment store
 * it is (premium, hybrid, third-party delivery, pickup), its eRums settings, its time zone and
 * position, and its pickup feature.
 */
data class Store(
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("isPremiumStore") val isPremiumStore: Boolean = false,
    @SerializedName("isHybridStore") val isHybridStore: Boolean = false,
    @SerializedName("is3PLStore") val is3PLStore: Boolean = false,
    @SerializedName("isPickupStore") val isPickupStore: Boolean = false,
    @SerializedName("erumData") val erumData: ErumData? = null,
    @SerializedName("timeZone") val timeZone: TimeZone? = null,
    @SerializedName("location") val location: Location? = null,
    @SerializedName("pickupFeature") val pickupFeature: PickUpFeature? = null
) {
    /** The store's eRums settings: whether orders go through eRums, micro-fulfilment, auto-replenishment. */
    data class ErumData(
        @SerializedName("isErumStore") val isErumStore: Boolean = false,
        @SerializedName("isMFC") val isMFC: Boolean = false,
        @SerializedName("isAutoReplenishmentEnabled") val isAutoReplenishmentEnabled: Boolean = false
    )

    data class TimeZone(@SerializedName("timeZoneId") val timeZoneId: String? = null)

    data class Location(
        @SerializedName("latitude") val latitude: Double? = null,
        @SerializedName("longitude") val longitude: Double? = null
    )
}
