/*
 * Loads the year-end review through the use case, then requests the review page's zone content
 * through the base class's fetchZonesData. getYearEndReview only logs the review data and does not
 * expose it, and the zone fetch runs after it whatever the review's status. The zone outcome goes
 * to ZoneLogger, and zoneDataLoaded becomes true once the fetch returns.
 */
package com.gg.uma.feature.personalization.yearendreview.viewmodel

import android.util.Log
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.personalization.yearendreview.usecase.YearEndReviewUseCaseImpl
import com.gg.uma.feature.zones.utils.ZoneLogger

class UMAYearEndReviewViewModel(private val yearEndReviewUseCase: YearEndReviewUseCaseImpl) : BaseViewModel() {

    /**
     * Set to true after the zone request finishes, even on failure or a null response; nothing
     * here sets it back to false.
     */
    var zoneDataLoaded = false

    /** The year-end review's deep link opens the review only while the feature is on. */
    fun isEligibleForDeeplink(): Boolean =
        com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isp13nYearEndReviewEnabled()

    suspend fun getYearEndReview(){
        val response = yearEndReviewUseCase.getYearEndReview()
        //print the response
        Log.d("UMAYearEndReviewViewModel","YearEndReview: ${response.data}")
        //fetch zone
        fetchZone()
    }
    private suspend fun fetchZone() {
        // Requests zone1 of the year-end review page fresh rather than from cache, with
        // transformation skipped.
        val response = fetchZonesData(
            zoneName = HandleFetchAEMZone.ScreenName.LANDING_PAGE,
            loadFromCache = false,
            pagePath = "p13n/year-end-review",
            isRefresh = false,
            skipTransformation = true,
            zoneId = "zone1"
        )
        // A null response skips logging but still marks the zone data as loaded.
        response?.let { wrapper ->
            if (wrapper.isSuccess()) {
                ZoneLogger.log(
                    "Success",
                    ZoneLogger.getTag(
                        wrapper.data?.zoneNumber,
                        TAG,
                        "fetchZonesData",
                        HandleFetchAEMZone.ScreenName.LANDING_PAGE.getScreenName()
                    )
                )
            } else {
                ZoneLogger.log(
                    "Failed ${wrapper.message}",
                    ZoneLogger.getTag(
                        wrapper.data?.zoneNumber,
                        TAG,
                        "fetchZonesData",
                        HandleFetchAEMZone.ScreenName.LANDING_PAGE.getScreenName()
                    )
                )
            }
        }
        zoneDataLoaded = true
    }
    companion object{
        private val TAG = "UMAYearEndReviewViewModel"
    }

}
