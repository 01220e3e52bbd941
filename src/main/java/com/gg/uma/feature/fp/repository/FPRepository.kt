package com.gg.uma.feature.fp.repository

import com.dornerel.mcommerce.android.repository.DataWrapper
import com.gg.uma.api.model.fp.BenefitsResponse

/**
 * The FreshPass benefits the membership screens show (what the subscription gives, its plans'
 * texts and disclaimers), read from the subscription service.
 */
class FPRepository {

    private val subscriptionRepository = com.dornerel.mcommerce.android.repository.FPRepository()

    /** The benefits for the signed-in user. */
    suspend fun fetchFPBenefitsV2(): DataWrapper<BenefitsResponse> = subscriptionRepository.fetchFPBenefitsV2()
}
