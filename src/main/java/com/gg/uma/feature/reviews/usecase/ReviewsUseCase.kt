/*
 * Declares the review operations the reviews screens call: fetching one product's reviews, and
 * sending a vote or a flag on a review. Each call suspends and returns its result wrapped in a
 * DataWrapper.
 */
package com.gg.uma.feature.reviews.usecase

import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.dornerel.core.component.data.DataWrapper

/** What the reviews screens do with the reviews service. */
interface ReviewsUseCase {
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
