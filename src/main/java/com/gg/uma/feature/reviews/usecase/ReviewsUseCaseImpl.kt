/*
 * Implements the review operations by handing each call, with its arguments unchanged, to the
 * ReviewsRepository it is given. It adds no checks, mapping or caching, so any failure reaches the
 * caller only as the repository reports it in the DataWrapper.
 */
package com.gg.uma.feature.reviews.usecase

import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.dornerel.core.component.data.DataWrapper

class ReviewsUseCaseImpl(private val reviewsRepository: ReviewsRepository) : ReviewsUseCase {

    /**
     * All five identifiers and the marketplace flag pass through in the order the repository takes
     * them.
     */
    override suspend fun fetchProductReviews(
        merchantId: String,
        productId: String,
        upcId: String,
        bpnId: String,
        fromMarketplace: Boolean
    ): DataWrapper<ProductReviewsResponse> =
        reviewsRepository.fetchProductReviews(merchantId, productId, upcId, bpnId, fromMarketplace)

    override suspend fun submitProductReviewVote(request: ProductReviewVoteRequest): DataWrapper<String> =
        reviewsRepository.submitProductReviewVote(request)

    override suspend fun submitProductReviewFlag(request: ProductReviewFlagRequest): DataWrapper<String> =
        reviewsRepository.submitProductReviewFlag(request)
}
