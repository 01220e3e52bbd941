package com.dornerel.mcommerce.android.pushmessages.model

import com.google.gson.annotations.SerializedName

/** A device that receives push messages: its push token, model, maker, platform and app. */
data class Device(
    @SerializedName("token") val token: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("manufacturer") val manufacturer: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("app") val app: String?
)
