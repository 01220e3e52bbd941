package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether the customer has several accounts that can be merged, whether to prompt for it, and the
 * state of a merge request (e.g. "COMPLETED").
 */
data class SelfMergeAccount(
    @SerializedName("multiAccounts") val multiAccounts: Boolean? = null,
    @SerializedName("eligibleForMerge") val eligibleForMerge: Boolean? = null,
    @SerializedName("prompt") val prompt: Boolean? = null,
    @SerializedName("status") val status: String? = null
) : Serializable
