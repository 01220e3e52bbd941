package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** E-commerce settings of a store found by the store locator: pickup offered, its kind, store features. */
data class EcomStore(
    @SerializedName("isPickupStore") val isPickupStore: Boolean? = null,
    @SerializedName("pickupFeature") val pickupFeature: PickUpFeature? = null,
    @SerializedName("storeFeatures") val storeFeatures: EcomDeliveryStore.StoreFeatures? = null
)
