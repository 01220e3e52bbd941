package com.gg.uma.ui.compose.productcard.uimodel

//Layer: UI Model (Presentation)
data class RatingUiModel(
    val productAvgRating: String? = null,
    val productReviewCount: String? = null,
    val zIndexRating: Float? = null,
    val zIndexReview: Float? = null,
    val displayRating: Boolean? = null,
    val customerProductRatingFontSize: Float? = null,
    val customerProductReviewsFontSize: Float? = null
)
