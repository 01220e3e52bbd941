package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One benefit of the FreshPass overview ("newUser" entries are for first-time subscribers). */
data class BenefitsOverview(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("type") val type: String? = null
) : Serializable
