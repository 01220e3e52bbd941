package com.gg.uma.feature.reviews

import android.os.Parcelable
import com.gg.uma.feature.reviews.model.ReviewMediaUiModel
import kotlinx.parcelize.Parcelize

/**
 * One review as a card shows it. [ugcId] and [createdDate] identify the review to the reviews
 * service (a vote or a flag sends both); [media] holds the review's photos and videos, in the
 * order the card and the video player page through them. [showMoreOrLessTxtColor] is the colour
 * resource of the card's "show more / show less" text (white on the video player's dark page).
 */
@Parcelize
data class ReviewCardUiModel(
    val ugcId: String = "",
    val createdDate: String = "",
    val media: List<ReviewMediaUiModel> = emptyList(),
    var showMoreOrLessTxtColor: Int = 0
) : Parcelable
