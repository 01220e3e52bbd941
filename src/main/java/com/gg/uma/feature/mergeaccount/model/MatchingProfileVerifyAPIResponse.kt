package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

/** Whether the code proved ownership of the other account. */
data class MatchingProfileVerifyAPIResponse(
    @SerializedName("verified") val verified: Boolean? = null,
    @SerializedName("status") val status: String? = null
)
