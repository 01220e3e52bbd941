package com.gg.uma.feature.inappmarketing.usecase

import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.dornerel.android.network.model.ApiNetworkResult

class InAppMarketingUseCaseImpl(
    private val zoneRepository: ZoneRepository
) : InAppMarketingUseCase {

    /** Messages depend on where the user shops: without a zip code there are none to ask for. */
    override suspend fun fetchInAppMarketing(zipCode: String): ApiNetworkResult<InAppMarketingResponse?> =
        if (zipCode.isBlank()) ApiNetworkResult.Success(InAppMarketingResponse(emptyList()))
        else zoneRepository.fetchInAppMarketing(zipCode)
}
