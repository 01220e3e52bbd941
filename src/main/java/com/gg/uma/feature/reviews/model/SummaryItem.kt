package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

/** The ratings summary of a product: how many reviews, their average, and whether to show them. */
data class SummaryItem(
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("reviewCount") val reviewCount: Int = 0,
    @SerializedName("avgRating") val avgRating: Float = 0f,
    @SerializedName("reviewDisplayEligible") private val reviewDisplayEligible: String? = null
) {
    /** "true" when the product's reviews may be shown. */
    @get:JvmName("reviewDisplayEligibleValue")
    val isReviewDisplayEligible: String?
        get() = reviewDisplayEligible

    fun isReviewDisplayEligible(): String? = reviewDisplayEligible
}
