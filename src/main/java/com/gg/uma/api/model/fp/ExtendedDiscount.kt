package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The price card's subtitle and disclaimer for users offered an extended discount. */
data class ExtendedDiscount(
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    /** The offer pill's text: until when the offer is open for sign-up. */
    @SerializedName("signUpDate") val signUpDate: String? = null
) : Serializable
