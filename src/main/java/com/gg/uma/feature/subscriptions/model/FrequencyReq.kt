/*
 * A delivery frequency in a request body: a count and its unit, both nullable.
 */
package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

data class FrequencyReq(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("unit")
    val unit: String?
)
