/*
 * Checks a substitution update before it reaches the repository. A request whose order number is
 * null, empty or only blank fails at once with a local error. Every other request is passed on
 * unchanged.
 */
package com.gg.uma.feature.reviewsubstitutions.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.repository.ReviewSubstitutionRepository

class ReviewSubstitutionUseCaseImpl(
    private val repository: ReviewSubstitutionRepository
) : ReviewSubstitutionUseCase {

    /** A decision without an order number can't be placed: it fails without a call. */
    override suspend fun updateSubstitutions(request: UpdateSubstitutionRequest): Resource<UpdateSubstitutionResponse> =
        if (request.orderNumber.isNullOrBlank()) {
            // The local error carries no data, and its throwable holds the same message.
            Resource.error(NO_ORDER, NO_ORDER_CODE, null, Throwable(NO_ORDER))
        } else {
            repository.updateSubstitutions(request)
        }

    companion object {
        private const val NO_ORDER = "No order to update"
        private const val NO_ORDER_CODE = 1001
    }
}
