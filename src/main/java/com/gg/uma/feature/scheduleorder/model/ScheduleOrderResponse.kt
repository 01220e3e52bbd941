package com.gg.uma.feature.scheduleorder.model

import com.dornerel.mcommerce.android.model.profile.Store
import com.google.gson.annotations.SerializedName

/** The stored replenishment (schedule and save) preferences of a user. */
data class ScheduleOrderResponse(
    @SerializedName("fulfillmentType")
    var fulfillmentType: FulfillmentType? = null,
    @SerializedName("addresses")
    var addresses: List<SnsAddress>? = null,
    @SerializedName("slotPreference")
    var slotPreference: SlotPreference? = null,
    @SerializedName("payments")
    var payments: List<Payments>? = null,
    @SerializedName("profile")
    var profile: Profile? = null,
    @SerializedName("stores")
    var stores: List<Store>? = null,
    @SerializedName("isArSubscribed")
    var isArSubscribed: Boolean? = null
)
