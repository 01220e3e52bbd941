/*
 * Bridges the callback-based reviews handlers to suspend functions. Each call builds a handler
 * with a delegate, starts it with startNwConnection(false) and suspends until the delegate
 * answers. The rating lookup reuses the reviews fetch and reshapes its outcome into an
 * ApiNetworkResult.
 */
package com.gg.uma.feature.reviews.repository

import com.dornerel.android.network.model.ApiNetworkResult
import com.gg.uma.feature.reviews.handler.HandleProductReviewFlag
import com.gg.uma.feature.reviews.handler.HandleProductReviewVote
import com.gg.uma.feature.reviews.handler.HandleProductReviews
import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.model.ProductRatingResponse
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Runs the reviews handlers and turns their callbacks into [DataWrapper]s: SUCCESS with the
 * answer, or FAILED with the server's error message and code.
 */
class ReviewsRepositoryImpl : ReviewsRepository {

    override suspend fun fetchProductReviews(
        merchantId: String,
        productId: String,
        upcId: String,
        bpnId: String,
        fromMarketplace: Boolean
    ): DataWrapper<ProductReviewsResponse> = suspendCancellableCoroutine { continuation ->
        HandleProductReviews(merchantId, productId, upcId, bpnId, fromMarketplace,
            object : NWHandlerBaseNetworkModule.Delegate<ProductReviewsResponse> {
                override fun onSuccess(response: ProductReviewsResponse) {
                    // isActive is false once the continuation has been resumed or cancelled, so a
                    // late or second callback is dropped instead of resuming twice, which would
                    // throw.
                    if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) continuation.resume(failure(error))
                }
            }
        ).startNwConnection(false)
    }

    /** The summary the reviews answer carries (the same call as [fetchProductReviews], not from the marketplace). */
    override suspend fun fetchProductRating(
        productBpnId: String,
        productUpcId: String,
        bannerId: String
    ): ApiNetworkResult<ProductRatingResponse>? {
        // The arguments map bannerId to merchantId, productBpnId to both productId and bpnId, and
        // productUpcId to upcId, with marketplace off.
        val result = fetchProductReviews(bannerId, productBpnId, productUpcId, productBpnId, false)
        return if (result.status == DataWrapper.STATUS.SUCCESS) {
            // A missing summary gives an empty list, the same shape ProductRatingResponse has
            // before any review.
            ApiNetworkResult.Success(ProductRatingResponse(summary = listOfNotNull(result.data?.summary)))
        } else {
            // The error code must parse as an Int: "500" gives 500, while "E1" or null gives null.
            ApiNetworkResult.Error(result.errorCode?.toIntOrNull(), result.message)
        }
    }

    override suspend fun submitProductReviewVote(request: ProductReviewVoteRequest): DataWrapper<String> =
        suspendCancellableCoroutine { continuation ->
            HandleProductReviewVote(request, acknowledgement { if (continuation.isActive) continuation.resume(it) })
                .startNwConnection(false)
        }

    override suspend fun submitProductReviewFlag(request: ProductReviewFlagRequest): DataWrapper<String> =
        suspendCancellableCoroutine { continuation ->
            HandleProductReviewFlag(request, acknowledgement { if (continuation.isActive) continuation.resume(it) })
                .startNwConnection(false)
        }

    /** A delegate for the acknowledged calls (vote, flag): an empty answer is a success too. */
    private fun acknowledgement(result: (DataWrapper<String>) -> Unit) =
        object : NWHandlerBaseNetworkModule.Delegate<String> {
            // The answer's content is not checked here.
            override fun onSuccess(response: String) {
                result(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                result(failure(error))
            }
        }

    /**
     * Data is null; the message prefers the server's own message and falls back to the network
     * error string, and the code is passed on unchanged.
     */
    private fun <T> failure(error: NetworkError): DataWrapper<T> =
        DataWrapper(null, DataWrapper.STATUS.FAILED, error.serverErrorMessage ?: error.errorString, error.errorCode)
}
