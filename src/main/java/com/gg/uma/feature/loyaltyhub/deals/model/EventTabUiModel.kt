package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The deals "events" tab: one carousel per event, free offers first. */
data class EventTabUiModel(
    val events: List<EventCarouselUiModel> = emptyList(),
    override val uiType: Int = R.layout.fragment_deals_events_tab
) : BaseUiModel
