/*
 * Forms the preferences block of the create-subscription body. Every field defaults to null, and
 * the default Gson() the handler uses leaves null fields out of the JSON.
 */
package com.gg.uma.feature.subscriptions.model

import com.gg.uma.feature.scheduleorder.model.FulfillmentType
import com.gg.uma.feature.scheduleorder.model.Payments
import com.gg.uma.feature.scheduleorder.model.SlotPreference
import com.gg.uma.feature.scheduleorder.model.SnsAddress
import com.google.gson.annotations.SerializedName

/** Where and how a new subscription's orders are fulfilled and paid. */
data class Preferences(
    @SerializedName("store")
    val store: SaveScheduleStore? = null,
    @SerializedName("address")
    val address: SnsAddress? = null,
    @SerializedName("fulfillmentType")
    val fulfillmentType: FulfillmentType? = null,
    @SerializedName("slotPreference")
    val slotPreference: SlotPreference? = null,
    @SerializedName("payment")
    val payment: Payments? = null
) {
    /**
     * Sets only the store and leaves the other fields null, so only the store is sent.
     */
    constructor(saveScheduleStore: SaveScheduleStore?) : this(store = saveScheduleStore)
}
