package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/** The images of a recipe variant. */
data class Images(
    @SerializedName("thumbnail_image_url") var thumbnailImageUrl: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
)
