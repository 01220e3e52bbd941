package com.gg.uma.feature.flipp.model

import com.google.gson.annotations.SerializedName

/** A weekly-ad flyer (publication) of the store. */
data class FlyerData(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("valid_from")
    val validFrom: String? = null,
    @SerializedName("valid_to")
    val validTo: String? = null,
    @SerializedName("thumbnail_image_url")
    val thumbnailImageUrl: String? = null
)
