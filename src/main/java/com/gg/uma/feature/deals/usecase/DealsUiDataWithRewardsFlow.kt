/*
 * Merges the source flows into one flow of deals UI lists. It waits until all sources have emitted
 * once, then recomputes on each emission, taking offers from the first flow, rewards from the
 * second and fresh user aisle data.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.reward.Rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the offers (first flow) and rewards (second flow) into the deals UI list.
 */
class DealsUiDataWithRewardsFlow(
    private val flows: Array<Flow<Resource<Any?>>>,
    private val impl: DealsUseCaseImpl,
) : Flow<List<BaseUiModel?>?> {
    override suspend fun collect(collector: FlowCollector<List<BaseUiModel?>?>) {
        combine(*flows) {
            val companionOffers = it[0].data as? List<CompanionOffer>
            val userAisleList = impl.getUserAisleData()
            // The array needs at least two flows; data of another type casts to null.
            val rewards = it[1].data as? Rewards
            impl.populateDealsUiData(companionOffers, userAisleList, rewards)
        }.collect(collector)
    }
}
