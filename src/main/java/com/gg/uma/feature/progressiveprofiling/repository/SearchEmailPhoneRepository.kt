/*
 * Contract for suspending customer lookups, by email in two response shapes (V1 and V2, built from
 * the same request type) and by phone number. Each call wraps its outcome in a DataWrapper, so
 * callers branch on its status rather than on the response type alone.
 */
package com.gg.uma.feature.progressiveprofiling.repository

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.dornerel.core.component.data.DataWrapper

interface SearchEmailPhoneRepository {
    suspend fun fetchEmailSearch(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponse>
    /**
     * Takes the same request as fetchEmailSearch, but yields the V2 response type.
     */
    suspend fun fetchEmailSearchV2(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponseV2>
    suspend fun fetchPhoneNoSearch(customerPhoneNoSearchRequest:CustomerPhoneNoSearchRequest) : DataWrapper<CustomerPhoneNoSearchResponse>
}
