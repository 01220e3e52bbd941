package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

/** The merge started: its status ("PENDING", "COMPLETED"). */
data class MergeAccountsResponse(
    @SerializedName("status") val status: String? = null
)
