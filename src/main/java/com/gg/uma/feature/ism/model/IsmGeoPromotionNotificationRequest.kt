package com.gg.uma.feature.ism.model

import com.google.gson.annotations.SerializedName

/** Asks the geo-marketing service to push the store's promotion to a user who entered it. */
data class IsmGeoPromotionNotificationRequest(
    @SerializedName("eventMetadata")
    val eventMetadata: EventMetadata? = null,
    @SerializedName("data")
    val data: Data? = null
)
