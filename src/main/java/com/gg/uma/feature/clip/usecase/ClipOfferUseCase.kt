/*
 * Suspending clip calls whose outcome is a payload-free Resource.
 */
package com.gg.uma.feature.clip.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

/** Clips offers (deals, rewards) to the user's card. */
interface ClipOfferUseCase {

    /**
     * dealUiModel defaults to null, so an offer id alone suffices.
     */
    suspend fun clipOffer(offerId: String, dealUiModel: DealUiModel? = null): Resource<Void>

    suspend fun clipRewardOffer(rewardsItemUiData: RewardsItemUiData): Resource<Void>
}
