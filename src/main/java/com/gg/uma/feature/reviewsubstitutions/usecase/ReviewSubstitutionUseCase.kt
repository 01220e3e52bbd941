/*
 * Declares the substitution update step between the review view model and the repository,
 * returning the outcome as a Resource.
 */
package com.gg.uma.feature.reviewsubstitutions.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse

interface ReviewSubstitutionUseCase {
    suspend fun updateSubstitutions(request: UpdateSubstitutionRequest): Resource<UpdateSubstitutionResponse>
}
