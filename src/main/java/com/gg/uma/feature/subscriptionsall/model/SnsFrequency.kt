package com.gg.uma.feature.subscriptionsall.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A frequency offered for subscribe-and-save: [count] and [unit] as the server knows them,
 * [displayFrequency] as shown ("2 weeks") and whether it is the recommended default.
 */
@Parcelize
data class SnsFrequency(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("displayFrequency")
    val displayFrequency: String? = null,
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null
) : Parcelable
