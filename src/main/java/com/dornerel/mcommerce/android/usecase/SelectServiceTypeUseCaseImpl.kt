/*
 * Implements SelectServiceTypeUseCase by passing the zip code to the repository's V3
 * store-resolver call and returning its DataWrapper unchanged.
 */
package com.dornerel.mcommerce.android.usecase

import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository

class SelectServiceTypeUseCaseImpl(
    private val selectServiceTypeRepository: SelectServiceTypeRepository
) : SelectServiceTypeUseCase {

    /**
     * The zip code is forwarded exactly as given, with no trimming or format check.
     */
    override suspend fun validateZipCodeV3(zipCode: String): DataWrapper<StoreResolverResponse> =
        selectServiceTypeRepository.getStoreResolverDataV3(zipCode)
}
