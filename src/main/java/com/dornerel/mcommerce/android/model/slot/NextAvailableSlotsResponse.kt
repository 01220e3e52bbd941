/*
 * Data classes in this package hold parsed network responses. Gson fills the fields from the JSON
 * keys named in @SerializedName.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the response leaves null
 * rather than failing. subscriptionDetails is a var, so it can be replaced after parsing.
 */
data class NextAvailableSlotsResponse(@SerializedName("availableSlots")
                                      val availableSlots: List<SlotDetails>? = null,
                                      @SerializedName("reservedSlot")
                                      val reservedSlot: SlotDetails?= null,
                                      @SerializedName("isFlashStore")
                                      val isFlashStore: Boolean? = null,
                                      @SerializedName("subscriptionDetails")
                                      var subscriptionDetails: SubscriptionDetailsPrebook? = null)
