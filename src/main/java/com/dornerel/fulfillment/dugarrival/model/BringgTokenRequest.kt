/*
 * Wraps one optional user id, which Gson writes under the key user_id.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

data class BringgTokenRequest(
    @SerializedName("user_id") val userId: String? = null,
)
