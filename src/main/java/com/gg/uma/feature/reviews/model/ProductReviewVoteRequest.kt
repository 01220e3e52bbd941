package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

/** A vote on a review ([voteType], e.g. "helpful"), naming the review by its ugcId and createdDate. */
data class ProductReviewVoteRequest(
    @SerializedName("ugcId") val ugcId: String,
    @SerializedName("createdDate") val createdDate: String,
    @SerializedName("merchantId") val merchantId: String,
    @SerializedName("voteType") val voteType: String
)
