package com.dornerel.mcommerce.android.usecase

import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

/** The service-type (delivery / pick-up / in store) choice of the fulfilment screens. */
interface SelectServiceTypeUseCase {

    /** The stores that serve [zipCode] for delivery, pick-up and in-store shopping. */
    suspend fun validateZipCodeV3(zipCode: String): DataWrapper<StoreResolverResponse>
}
