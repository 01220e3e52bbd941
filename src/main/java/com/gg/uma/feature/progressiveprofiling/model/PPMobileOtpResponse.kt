package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/** Answer to a one-time-code request: the factor(s) the code was sent for. */
data class PPMobileOtpResponse(
    @SerializedName("factors")
    val factors: List<Factor> = emptyList(),
)
