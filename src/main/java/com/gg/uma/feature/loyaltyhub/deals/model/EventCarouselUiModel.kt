package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * One event of the deals "events" tab: its name, the first of its deals and how many it has
 * (a "see all" shows when there are more than the carousel holds).
 */
data class EventCarouselUiModel(
    val dealsList: List<BaseUiModel> = emptyList(),
    val dataHeader: String? = null,
    val seeAllVisibility: Boolean = false,
    val dealsCount: Int? = null,
    override val uiType: Int = R.layout.viewholder_events_deals_item
) : BaseUiModel {
    /** The event's deals (its deal cards). */
    val dataEvent: List<com.gg.uma.feature.deals.uimodel.DealUiModel> get() = dealsList.filterIsInstance<com.gg.uma.feature.deals.uimodel.DealUiModel>()
    val eventCount: Int? get() = dealsCount
}
