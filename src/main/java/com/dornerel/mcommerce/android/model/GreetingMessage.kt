package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * A greeting the home screen shows: its [type] (see Constants.GreetingMessageType), the text and,
 * for a dated greeting, when it is shown (epoch milliseconds as text).
 */
data class GreetingMessage(
    @SerializedName("type") val type: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("endTime") val endTime: String? = null
)
