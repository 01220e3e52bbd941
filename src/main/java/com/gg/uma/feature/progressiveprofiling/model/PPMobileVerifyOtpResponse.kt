package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/** Answer to the check of a one-time code. */
data class PPMobileVerifyOtpResponse(
    @SerializedName("status")
    val status: String? = null,
)
