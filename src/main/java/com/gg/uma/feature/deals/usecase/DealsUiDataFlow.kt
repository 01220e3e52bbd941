/*
 * Presents the source flows as one flow of deals UI lists. combine waits until every source has
 * emitted once, then recomputes on each new emission. Only the first flow's data is read, and
 * rewards go in as null.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.room.companion_offer.CompanionOffer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the offers (first flow) into the deals UI list without rewards.
 */
class DealsUiDataFlow(
    private val flows: Array<Flow<Resource<Any?>>>,
    private val impl: DealsUseCaseImpl,
) : Flow<List<BaseUiModel?>?> {
    override suspend fun collect(collector: FlowCollector<List<BaseUiModel?>?>) {
        combine(*flows) {
            // Data that is not a List casts to null.
            val companionOffers = it[0].data as? List<CompanionOffer>
            val userAisleList = impl.getUserAisleData()
            impl.populateDealsUiData(companionOffers, userAisleList, null)
        }.collect(collector)
    }
}
