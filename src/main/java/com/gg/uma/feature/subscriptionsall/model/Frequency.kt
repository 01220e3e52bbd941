package com.gg.uma.feature.subscriptionsall.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The frequency of a subscribed product: every [count] [unit]s. */
@Parcelize
data class Frequency(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("unit")
    val unit: String? = null
) : Parcelable
