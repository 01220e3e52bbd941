package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** A subscription frequency: every [count] [unit]s (unit "WEEK", "MONTH"...). */
data class SaveScheduleFrequency(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("unit")
    val unit: String? = ""
)
