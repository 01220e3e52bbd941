/*
 * Carries the body of a subscription cancellation request, serialized by Gson under the keys gid,
 * reasonCode and userComments.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * gid and reasonCode must be given, while userComments defaults to an empty string.
 */
data class CancelSubscriptionRequestData (
    @SerializedName("gid")
    var gid: String,

    @SerializedName("reasonCode")
    var reasonCode: Int,

    @SerializedName("userComments")
    var userComments: String? = ""
)
