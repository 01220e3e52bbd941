package com.gg.uma.feature.loyaltyhub.deals.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealUiModel

/**
 * The loyalty hub's deals work (the For U pages), over the deals and aisle stores and the
 * signed-in state.
 */
interface LoyaltyHubDealsUseCase {

    /** The celebration offers (the birthday treat, the associates' anniversary offers) among the user's deals. */
    suspend fun getCelebratoryOffersData(): Resource<List<DealUiModel>>
}
