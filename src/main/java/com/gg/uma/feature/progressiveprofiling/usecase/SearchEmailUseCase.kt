/*
 * Declares the contract for looking up a customer by email: it takes a search request and suspends
 * until it returns a wrapped response that may be null.
 */
package com.gg.uma.feature.progressiveprofiling.usecase

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.dornerel.core.component.data.DataWrapper

interface SearchEmailUseCase {
    suspend fun fetchEmailSearch(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponse?>
}
