/*
 * Implements the email search contract by passing each request straight to the injected repository
 * and returning its wrapped result unchanged, with no mapping, caching or error handling.
 */
package com.gg.uma.feature.progressiveprofiling.usecase

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.gg.uma.feature.progressiveprofiling.repository.SearchEmailRepository
import com.dornerel.core.component.data.DataWrapper

class SearchEmailUsecaseImpl(private val searchEmailRepository: SearchEmailRepository) :
    SearchEmailUseCase {
    /**
     * The repository decides both the threading and the failure reporting. Any failure comes back
     * inside the DataWrapper exactly as the repository produced it.
     */
    override suspend fun fetchEmailSearch(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponse?> =
        searchEmailRepository.fetchEmailSearch(customerEmailSearchRequest)
}
