package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

/** The reviews service's answer for one product: its ratings summary and its reviews. */
data class ProductReviewsResponse(
    @SerializedName("summary") val summary: SummaryItem? = null,
    @SerializedName("reviews") val reviews: List<ProductReview>? = null
)

/** One review as the reviews service sends it. */
data class ProductReview(
    @SerializedName("ugcId") val ugcId: String? = null,
    @SerializedName("createdDate") val createdDate: String? = null,
    @SerializedName("media") val media: List<ReviewMediaUiModel>? = null
)
