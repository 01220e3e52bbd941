package com.gg.uma.feature.wallet.usecase

import com.gg.uma.api.model.dashboard.HelpCardResponse
import com.gg.uma.common.Resource

/**
 * Callers depend on this interface rather than on HelpRepository directly.
 */
interface IZtpStoreUserCase {
    /**
     * Fetch ZTP store details from the help cards
     *
     * @return Resource wrapping HelpCardResponse
     */
    suspend fun fetchZtpStore(): Resource<HelpCardResponse>
}
