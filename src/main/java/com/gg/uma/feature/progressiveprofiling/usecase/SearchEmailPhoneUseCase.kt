/*
 * Declares three suspend search calls, one for a phone number and two for an email, each taking a
 * request model and returning its response wrapped in DataWrapper.
 */
package com.gg.uma.feature.progressiveprofiling.usecase

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.dornerel.core.component.data.DataWrapper

interface SearchEmailPhoneUseCase {
    suspend fun fetchEmailSearch(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponse>
    suspend fun fetchPhoneNoSearch(customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest): DataWrapper<CustomerPhoneNoSearchResponse>
    /**
     * Takes the same request type as fetchEmailSearch, so only the response model differs between
     * the two email versions.
     */
    suspend fun fetchEmailSearchV2(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponseV2>
}
