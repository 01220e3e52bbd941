package com.gg.uma.feature.search

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the weekly ad's companion offers of event [eventName] (and department [deptName])
 * fetched for the search results' deals tab: their deal cards go into the weekly ad carousel of
 * [aemData] (the AEM carousel of the loyalty hub), which the results then show. Without the AEM
 * carousel or without deals nothing is shown.
 */
class WeeklyAdsCollector(
    private val viewModel: SearchResultsViewModel,
    private val aemData: AEMZoneUiModel?,
    private val eventName: String,
    private val deptName: String
) : FlowCollector<List<CompanionOffer>?> {

    override suspend fun emit(value: List<CompanionOffer>?) {
        val carousel = aemData ?: return
        val deals = viewModel.dealsUseCase.getWeeklyAdsCarouselUiData(value)
        LogAdapter.debug(TAG, "weekly ad '$eventName' ($deptName): ${deals.size} deals")
        if (deals.isEmpty()) return
        carousel.dealsUiModelList = deals
        viewModel._weeklyAdAEMZoneUiModelLiveData.value = carousel
    }

    private companion object {
        const val TAG = "WeeklyAdsCollector"
    }
}
