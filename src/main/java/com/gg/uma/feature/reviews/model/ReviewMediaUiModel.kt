package com.gg.uma.feature.reviews.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A photo or video attached to a review: its id, its type ("photo" or "video") and where it is. */
@Parcelize
data class ReviewMediaUiModel(
    val mediaId: String? = null,
    val mediaType: String? = null,
    val url: String? = null
) : Parcelable
