/*
 * Contract for loading the in-app marketing messages of a zip code, as a suspending network
 * result.
 */
package com.gg.uma.feature.inappmarketing.usecase

import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.dornerel.android.network.model.ApiNetworkResult

interface InAppMarketingUseCase {
    suspend fun fetchInAppMarketing(zipCode: String): ApiNetworkResult<InAppMarketingResponse?>
}
