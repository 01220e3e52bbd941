/*
 * Contract for searching customer emails, returning the response or a failure inside a
 * DataWrapper.
 */
package com.gg.uma.feature.progressiveprofiling.repository

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.dornerel.core.component.data.DataWrapper

interface SearchEmailRepository {
    suspend fun fetchEmailSearch(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponse>
}
