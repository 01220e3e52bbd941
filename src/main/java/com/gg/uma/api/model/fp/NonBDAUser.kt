package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The price card's subtitle and disclaimer for other users. */
data class NonBDAUser(
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null
) : Serializable
