package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The price card's subtitle and disclaimer for users who get the banner's discount (BDA). */
data class BDAUser(
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    /** The offer pill's text: until when the offer is open for sign-up. */
    @SerializedName("signUpDate") val signUpDate: String? = null
) : Serializable
