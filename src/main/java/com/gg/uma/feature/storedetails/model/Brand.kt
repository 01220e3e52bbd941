package com.gg.uma.feature.storedetails.model

import com.google.gson.annotations.SerializedName

/** The banner (brand) the store trades under. */
data class Brand(
    @SerializedName("name") val name: String? = null,
    @SerializedName("banner") val banner: String? = null
)
