package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

/** Proves the user owns another account: the code sent to it, and where it was sent. */
data class MatchingProfileVerifyAPIRequest(
    @SerializedName("verificationCode") val verificationCode: String? = null,
    @SerializedName("channel") val channel: String? = null
)
