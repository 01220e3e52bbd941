package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

/** How far the user's account merge has got ("PENDING", "COMPLETED"). */
data class MergeAccountStatusResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("progressPercentage") val progressPercentage: Int? = null
)
