/*
 * Turns each received offer list into one Resource and forwards it to the wrapped collector.
 * Offers are kept only when their events list (events tab) or categories list contains [type]. The
 * remaining offers go to the use case's mapper together with type, which is passed as an empty
 * string when null.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.room.companion_offer.CompanionOffer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters the received offers by event or category [type] and emits the mapped category deals.
 */
class CategoriesDetailsFlowCollector<T>(
    private val collector: FlowCollector<Resource<BaseUiModel>?>,
    private val isEventsTab: Boolean,
    private val impl: DealsUseCaseImpl,
    private val type: String?,
) : FlowCollector<List<CompanionOffer>?> {
    override suspend fun emit(value: List<CompanionOffer>?) {
        // A null or empty list yields an error, but a list that filters down to no offers still
        // yields success.
        var result = if (!value.isNullOrEmpty()) {
            val dealsEvents = if (isEventsTab) {
                value.filter { it.events?.contains(type) == true }
            } else {
                value.filter { it.categories?.contains(type) == true }
            }
            Resource.success(
                impl.dealsDataMapper.getCategoryAllDealsData(
                    dealsEvents,
                    type.orEmpty(),
                ),
            )
        } else {
            Resource.error<BaseUiModel>("Received data is empty", 1002, null, Exception("Received data is empty"))
        }
        collector.emit(result)
    }
}
