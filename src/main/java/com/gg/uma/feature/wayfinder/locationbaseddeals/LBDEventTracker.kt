/*
 * Tracks the analytics for one location-based-deals flow at a time, one aisle per flow, through a
 * single shared tracker. createInstance stores a tracker for an aisle, and logUserEnteredRegion
 * starts its timer. Most later result methods log only while that timer is set. Every failure,
 * every plotting result and a region exit clear both the timer and the shared instance. Each event
 * reports a metric value of 1 and writes a debug breadcrumb tagged with the current shared
 * instance's aisle id.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals

import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter

class LBDEventTracker private constructor(private val aisleId: String) {

    /**
     * Null until logUserEnteredRegion runs and null again after finishLogging. The methods guarded
     * by it drop their events whenever it is null.
     */
    private var plottingDealsStartTimer: Long? = null

    fun logUserEnteredRegion() {
        // Starting the timer here is what lets the guarded methods log; if they are called before
        // this, they record nothing.
        plottingDealsStartTimer = System.currentTimeMillis()
        logEvent(LBD_USER_ENTERED_INTO_A_REGION, aisleId)
    }

    fun logCategoriesFetchForRegionResult(isSuccess: Boolean, message: String = "") {
        plottingDealsStartTimer?.let {
            if (isSuccess) {
                logEvent(LBD_CATEGORIES_FOR_REGION_FETCH_SUCCESS, message)
            } else {
                logEvent(LBD_CATEGORIES_FOR_REGION_FETCH_FAILURE, message)
                // A failure ends the flow, so getInstance for this aisle returns null afterwards.
                finishLogging()
            }
        }
    }

    fun logGetOffersForCategoryResultEvent(isSuccess: Boolean, message: String) {
        plottingDealsStartTimer?.let {
            if (isSuccess) {
                logEvent(LBD_OFFERS_FOR_CATEGORIES_FETCH_SUCCESS, "$OFFER_COUNT$message")
            } else {
                logEvent(LBD_OFFERS_FOR_CATEGORIES_FETCH_FAILURE, message)
                finishLogging()
            }
        }
    }

    /**
     * Not guarded by the timer, so it logs, and a failure clears the shared instance, even when no
     * region was entered.
     */
    fun logGetUpcsForDealsResultEvent(isSuccess: Boolean, message: String = "") {
        if (isSuccess) {
            logEvent(LBD_UPCS_GATHERED_SUCCESS, message)
        } else {
            logEvent(LBD_UPCS_GATHERED_FAILURE, message)
            finishLogging()
        }
    }

    /**
     * timeTaken comes from the caller and is not measured from the start timer.
     */
    fun logGetEligibleItemsApiResultEvent(status: Boolean, message: String, timeTaken: Long) {
        plottingDealsStartTimer?.let {
            if (status) {
                logEvent(LBD_GET_ELIGIBLE_ITEMS_API_SUCCESS, message)
                logTimerEvent(LBD_GET_ELIGIBLE_ITEMS_API_SUCCESS_TIMER, timeTaken)
            } else {
                logEvent(LBD_GET_ELIGIBLE_ITEMS_API_FAILURE, message)
                logTimerEvent(LBD_GET_ELIGIBLE_ITEMS_API_FAILURE_TIMER, timeTaken)
                finishLogging()
            }
        }
    }

    fun logEligibleItemsFilteredForRegionBreadCrumb(message: String) {
        plottingDealsStartTimer?.let {
            logBreadcrumb(LBD_ELIGIBLE_ITEMS_FILTERED_FOR_REGION, message)
        }
    }

    fun logDealsPlottedResultEvent(isSuccess: Boolean, message: String) {
        plottingDealsStartTimer?.let {
            // Elapsed time since region entry. For example, entry at 1000 ms and plotting at 3500
            // ms give 2500.
            val delta = System.currentTimeMillis() - it
            if (isSuccess) {
                logEvent(LBD_DEALS_PLOTTED_SUCCESS, message)
                logTimerEvent(LBD_DEALS_PLOTTED_TIMER, delta)
            } else {
                logEvent(LBD_DEALS_PLOTTED_FAILURE, message)
            }
        }
        // Sits outside the let, so the flow ends on success, on failure and even when no timer was
        // set.
        finishLogging()
    }

    fun logDealsNotPlottedAsUserExitedRegionEvent() {
        // Not guarded by the timer, so it logs even when no flow is active.
        logEvent(LBD_DEALS_NOT_PLOTTED_AS_USER_EXITED_REGION)
        finishLogging()
    }

    private fun logTimerEvent(key: String, timeInMs: Long) {
        AnalyticsModuleHelper.reportMetricValue(key, timeInMs)
        // For example, 2500 gives the breadcrumb text "Time taken: 2500".
        logBreadcrumb(key, "$TIME_TAKEN$timeInMs")
    }

    private fun finishLogging() {
        plottingDealsStartTimer = null
        // Callers run this after their log calls, because logBreadcrumb reads sInstance for the
        // aisle suffix. Once it is cleared, the suffix would read "null".
        sInstance = null
    }

    companion object {
        /**
         * The one active tracker, shared by every caller.
         */
        private var sInstance: LBDEventTracker? = null

        fun getInstance(aisleId: String): LBDEventTracker? {
            // Returns the active tracker only when its aisle matches. A different aisle or a
            // finished flow gives null.
            return if (sInstance != null && sInstance?.aisleId == aisleId) sInstance else null
        }

        fun getCurrentInstance() = sInstance

        fun createInstance(aisleId: String): LBDEventTracker {
            // Replaces any existing tracker, dropping its timer without logging anything.
            sInstance =
                LBDEventTracker(aisleId)
            return sInstance as LBDEventTracker
        }

        private const val TIME_TAKEN = "Time taken: "
        const val OFFER_COUNT = "Offer Count: "

        private const val LBD_USER_ENTERED_INTO_A_REGION = "LBD User Entered Into a Region"
        private const val LBD_OFFERS_FOR_CATEGORIES_FETCH_FAILURE = "LBD Offers For Categories Fetch Failure"
        private const val LBD_OFFERS_FOR_CATEGORIES_FETCH_SUCCESS = "LBD Offers For Categories Fetch Success"
        private const val LBD_DEALS_NOT_PLOTTED_AS_USER_EXITED_REGION = "LBD Deals Not Plotted As User Exited Region"
        private const val LBD_CATEGORIES_FOR_REGION_FETCH_SUCCESS = "LBD Categories for Region Fetch Success"
        private const val LBD_CATEGORIES_FOR_REGION_FETCH_FAILURE = "LBD Categories for Region Fetch Failure"
        private const val LBD_UPCS_GATHERED_SUCCESS = "LBD UPCS Gathered Success"
        private const val LBD_UPCS_GATHERED_FAILURE = "LBD UPCS Gathered Failure"
        private const val LBD_GET_ELIGIBLE_ITEMS_API_SUCCESS = "LBD Get Eligible Items API Success"
        private const val LBD_GET_ELIGIBLE_ITEMS_API_FAILURE = "LBD Get Eligible Items API Failure"
        private const val LBD_GET_ELIGIBLE_ITEMS_API_SUCCESS_TIMER = "LBD Get Eligible Items API Success Timer"
        private const val LBD_GET_ELIGIBLE_ITEMS_API_FAILURE_TIMER = "LBD Get Eligible Items API Failure Timer"
        private const val LBD_ELIGIBLE_ITEMS_FILTERED_FOR_REGION = "LBD Eligible Items Filtered For Region"
        private const val LBD_DEALS_PLOTTED_SUCCESS = "LBD Deals Plotted Success"
        private const val LBD_DEALS_PLOTTED_FAILURE = "LBD Deals Plotted Failure"
        private const val LBD_DEALS_PLOTTED_TIMER = "LBD Deals Plotted Timer"

        const val UPCS = "upcs"
        private const val LBD_USER_DISABLED_DEALS_ON_MAP = "LBD User Disabled Deals on Map"

        const val LBD_NOT_FOUND = "Location based deals are not found"
        const val NO_CATEGORY_FOUND = "No categories found"
        const val REQUESTED = "Requested"
        const val NO_OFFERS_FOUND = "No offers founds for category"
        const val NO_UPCS_FOUND_FOR_DEAL = "No upcs found for deal"
        const val PRODUCTS_COUNT = "Products Count: "
        const val DEALS_COUNT = "Deals Count: "
        const val PRODUCTS_NOT_FOUND_FOR_UPCS = "Error in fetching products associated with requested upcs"

        private fun logEvent(eventName: String, message: String = "") {
            AnalyticsModuleHelper.reportMetricValue(eventName, 1)
            logBreadcrumb(eventName, message)
        }

        private fun logBreadcrumb(breadcrumbMessage: String, message: String = "") {
            // The region-entry event gets no aisle suffix. All other events take "- aisleId" from
            // the current shared instance rather than from the tracker that logs, so an older
            // tracker's events show the newest aisle.
            val breadcrumbText = if (breadcrumbMessage == LBD_USER_ENTERED_INTO_A_REGION) {
                ""
            } else {
                "- ${sInstance?.aisleId}"
            }
            LogAdapter.debug(
                breadcrumbMessage, when {
                    // With aisle "A12", a success with message "x" reads "LBD Deals Plotted
                    // Success - A12 - x". A blank message drops the trailing " - x".
                    message.isBlank() -> "$breadcrumbMessage $breadcrumbText"
                    else -> "$breadcrumbMessage $breadcrumbText - $message"
                }, true
            )
        }
    }
}
