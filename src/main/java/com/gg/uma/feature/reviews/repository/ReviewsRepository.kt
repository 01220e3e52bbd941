package com.gg.uma.feature.reviews.repository

import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.dornerel.core.component.data.DataWrapper

/** The reviews service: a product's reviews, and a vote or a flag on one review. */
interface ReviewsRepository {
    suspend fun fetchProductReviews(
        merchantId: String,
        productId: String,
        upcId: String,
        bpnId: String,
        fromMarketplace: Boolean
    ): DataWrapper<ProductReviewsResponse>

    suspend fun submitProductReviewVote(request: ProductReviewVoteRequest): DataWrapper<String>

    suspend fun submitProductReviewFlag(request: ProductReviewFlagRequest): DataWrapper<String>
}
