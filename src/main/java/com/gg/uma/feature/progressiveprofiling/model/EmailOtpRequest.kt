package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/** The e-mail address a one-time code is sent to when it is added as a sign-in factor. */
data class EmailOtpRequest(
    @SerializedName("email")
    val email: String,
)
