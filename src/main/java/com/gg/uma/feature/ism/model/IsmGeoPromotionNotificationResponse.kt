package com.gg.uma.feature.ism.model

import com.google.gson.annotations.SerializedName

/** The geo-marketing service's answer to a promotion push request. */
data class IsmGeoPromotionNotificationResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
)
