package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The custom cake section of the app configuration (its current version, "v1"). */
data class CustomCake(
    @SerializedName("v1") val v1: CustomCakeObj? = null
)
