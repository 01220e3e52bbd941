package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

/** A report of an inappropriate review: the review, the issue type chosen, comments and the sender's email. */
data class ProductReviewFlagRequest(
    @SerializedName("ugcId") val ugcId: String,
    @SerializedName("createdDate") val createdDate: String,
    @SerializedName("merchantId") val merchantId: String,
    @SerializedName("comments") val comments: String,
    @SerializedName("issueType") val issueType: String,
    @SerializedName("email") val email: String
)
