/*
 * Implements the search use case by passing each request straight to SearchEmailPhoneRepository
 * and returning its DataWrapper unchanged. It adds no validation, mapping or error handling of its
 * own. Each method suspends inside the repository call, so it must run from a coroutine.
 */
package com.gg.uma.feature.progressiveprofiling.usecase

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.gg.uma.feature.progressiveprofiling.repository.SearchEmailPhoneRepository
import com.dornerel.core.component.data.DataWrapper

/**
 * The repository is the only dependency and is supplied through the constructor. It serves the
 * phone search as well as both email searches, whatever the parameter name suggests.
 */
class SearchEmailPhoneUseCaseImpl(private val searchEmailRepository: SearchEmailPhoneRepository) :
    SearchEmailPhoneUseCase {
    override suspend fun fetchEmailSearch(
        customerEmailSearchRequest: CustomerEmailSearchRequest
    ): DataWrapper<CustomerEmailSearchResponse> {
        return searchEmailRepository.fetchEmailSearch(customerEmailSearchRequest)
    }

    override suspend fun fetchPhoneNoSearch(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest
    ): DataWrapper<CustomerPhoneNoSearchResponse> {
        return searchEmailRepository.fetchPhoneNoSearch(customerPhoneNoSearchRequest)
    }

    override suspend fun fetchEmailSearchV2(customerEmailSearchRequest: CustomerEmailSearchRequest):DataWrapper<CustomerEmailSearchResponseV2> {
        return searchEmailRepository.fetchEmailSearchV2(customerEmailSearchRequest)
    }
}
