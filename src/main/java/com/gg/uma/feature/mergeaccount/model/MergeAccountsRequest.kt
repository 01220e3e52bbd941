package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

/** Merges the verified other account into the user's account. */
data class MergeAccountsRequest(
    @SerializedName("sourceAccountId") val sourceAccountId: String? = null,
    @SerializedName("targetAccountId") val targetAccountId: String? = null
)
