package com.gg.uma.feature.reviews.repository

import com.dornerel.android.network.model.ApiNetworkResult
import com.gg.uma.feature.reviews.model.ProductRatingResponse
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

    /**
     * The ratings summary of the product [productBpnId] / [productUpcId] for the banner [bannerId];
     * an error result when the reviews service fails.
     */
    suspend fun fetchProductRating(
        productBpnId: String,
        productUpcId: String,
        bannerId: String
    ): ApiNetworkResult<ProductRatingResponse>?

    suspend fun submitProductReviewFlag(request: ProductReviewFlagRequest): DataWrapper<String>
}
