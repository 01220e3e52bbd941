package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/** Answer to a resend of the one-time code. */
data class PPResendOtpResponse(
    @SerializedName("oktaId")
    val oktaId: String? = null,
    @SerializedName("factors")
    val factors: List<Factor>? = null,
)
