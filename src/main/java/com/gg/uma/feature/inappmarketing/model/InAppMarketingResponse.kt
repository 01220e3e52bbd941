package com.gg.uma.feature.inappmarketing.model

import com.google.gson.annotations.SerializedName

/** The in-app marketing messages for the user's zip code. */
data class InAppMarketingResponse(
    @SerializedName("inAppMessages")
    val inAppMessages: List<InAppMessage>? = null
)
