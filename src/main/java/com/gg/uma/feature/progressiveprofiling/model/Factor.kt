package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/** A sign-in factor (phone or e-mail) of a customer, as enrolled for a one-time code. */
data class Factor(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("factorType")
    val factorType: String? = null,
    @SerializedName("status")
    val status: String? = null,
)
