/*
 * Declares the one suspending call that sends a substitution update and returns the order
 * service's answer as a Resource.
 */
package com.gg.uma.feature.reviewsubstitutions.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse

interface ReviewSubstitutionRepository {
    suspend fun updateSubstitutions(request: UpdateSubstitutionRequest): Resource<UpdateSubstitutionResponse>
}
