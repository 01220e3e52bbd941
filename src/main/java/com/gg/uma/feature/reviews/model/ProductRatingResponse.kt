package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

/** A product's ratings summary as the product details screen reads it: one [SummaryItem], none before any review. */
data class ProductRatingResponse(
    @SerializedName("summary") val summary: List<SummaryItem>? = null
)
