/*
 * Tracks one location-based communication flow per product id and reports each step as an
 * analytics metric plus a debug breadcrumb. Instances come from getInstance, which caches them in
 * a companion map keyed by product id. logLbcEventTriggered must come first: it records a start
 * time, and the other log methods report only while that time is set, measuring elapsed
 * milliseconds from it. The displayed, not-displayed and API-failure outcomes end the flow by
 * clearing the time and removing the tracker from the map, so the next getInstance call creates a
 * fresh tracker.
 */
package com.gg.uma.feature.locationbasedcommunication.helper

import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.ui.map.abwayfinder.models.ProximityEvent

class LbcEventTracker(val productId: String) {

    /**
     * This is the trigger's start time in epoch milliseconds. A null value means no flow is active
     * for this product.
     */
    private var lbcEventTriggeredStartTimer: Long? = null

    /**
     * Reading this while no trigger is active also calls clear, which drops this tracker from the
     * shared map. As a result, an instance fetched without a trigger does not stay cached.
     */
    private val triggeredStartTimer: Long?
        get() {
            if (lbcEventTriggeredStartTimer == null) {
                clear()
            }
            return lbcEventTriggeredStartTimer
        }

    /**
     * Logs nothing without a start time. With one, a null distance logs the fetch failure and its
     * reason instead of the given key. A distance of 12.7 is reported as the metric value 12,
     * because toLong truncates, and as the breadcrumb text "12.7".
     */
    private fun logDistanceEvent(key: String, distance: Double? = null, distanceFetchFailureReason: String = "") {
        triggeredStartTimer?.let {
            if (distance == null) {
                logEvent(LBC_DISTANCE_FETCHING_FAILED, distanceFetchFailureReason)
            } else {
                AnalyticsModuleHelper.reportMetricValue(key, distance.toLong())
                logBreadcrumb(key, "$distance")
            }
        }
    }

    fun logLbcEventTriggered(event: ProximityEvent, distance: Double? = null, distanceFetchFailureReason: String = "") {
        // Overwrites any earlier start time, so a repeated trigger restarts the timing for this
        // product.
        lbcEventTriggeredStartTimer = System.currentTimeMillis()
        event.run {
            logEvent(
                LBC_EVENT_IS_TRIGGERED,
                "TriggerType:${triggerType}, ProductId:${productId}, AisleNumber:${this.aisleLocation}"
            )
        }

        // The start time was just set, so this distance report always goes through.
        logDistanceEvent(LBC_DISTANCE_AT_TRIGGER, distance, distanceFetchFailureReason)
    }

    fun logLbcDisplayedEvent(key: String, distance: Double? = null, distanceFetchFailureReason: String = "") {
        triggeredStartTimer?.let {
            // For example, a trigger at 1000 and a display at 1450 report a display timer of 450
            // ms.
            val timeInMs = System.currentTimeMillis() - it
            logEvent(key)
            logTimerEvent(LBC_DEALS_DISPLAY_SUCCESSFULLY_TIMER, timeInMs)
            // Only the in-app bottom sheet and local notification keys map to a distance metric.
            // Other keys skip the distance report.
            getDistanceEventKey(key)?.let { distanceEventKey ->
                logDistanceEvent(distanceEventKey, distance, distanceFetchFailureReason)
            }
            // Clearing here closes the flow, so later outcome calls for this product log nothing
            // until the next trigger.
            clear()
        }
    }

    /**
     * Logs only the outcome count, with no timer or distance.
     */
    fun logLbcNotDisplayedEvent(key: String) {
        triggeredStartTimer?.let {
            logEvent(key)
            clear()
        }
    }

    fun logLbcNotDisplayedDueToApiFailureEvent(errorMessage: String) {
        triggeredStartTimer?.let {
            val timeInMs = System.currentTimeMillis() - it
            logEvent(LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_DETAILS_API_FAILURE, "Error: $errorMessage")
            logTimerEvent(LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_DETAILS_API_FAILURE_TIMER, timeInMs)
            clear()
        }
    }

    /**
     * Does not clear the start time, so the flow stays open for the later displayed or
     * not-displayed outcome, which is timed from the same trigger.
     */
    fun logProductDetailsApiSuccess() {
        triggeredStartTimer?.let {
            val timeInMs = System.currentTimeMillis() - it
            logTimerEvent(LBC_PRODUCT_DETAILS_API_SUCCESS_TIMER, timeInMs)
        }
    }

    private fun logTimerEvent(key: String, timeInMs: Long) {
        AnalyticsModuleHelper.reportMetricValue(key, timeInMs)
        logBreadcrumb(key, "Time taken: $timeInMs")
    }

    private fun getDistanceEventKey(displayedEventKey: String): String? {
        return when (displayedEventKey) {
            LBC_IN_APP_BOTTOM_SHEET_DISPLAYED -> LBC_DISTANCE_AT_IN_APP_NOTIFICATION_DISPLAY
            LBC_LOCAL_NOTIFICATION_DISPLAYED -> LBC_DISTANCE_AT_LOCAL_NOTIFICATION_DISPLAY
            else -> null
        }
    }

    /**
     * Removes the map entry by this tracker's product id, even if a newer instance for that id is
     * stored there.
     */
    private fun clear() {
        lbcEventTrackerMap.remove(productId)
        lbcEventTriggeredStartTimer = null
    }

    companion object {
        const val LBC_LOCAL_NOTIFICATION_DISPLAYED = "LBC Local Notification Displayed"
        const val LBC_IN_APP_BOTTOM_SHEET_DISPLAYED = "LBC In App Bottom Sheet Displayed"
        const val LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_HAVE_NO_DEALS = "LBC Not Displayed Due to Product don\'t have Matching Deals"
        const val LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_OUT_OF_STOCK = "LBC Not Displayed Due to Product Out Of Stock"
        const val LBC_NOT_DISPLAYED_DUE_TO_INACTIVE_DEALS = "LBC Not Displayed Due to InActive Deals"
        const val LBC_NOT_DISPLAYED_DUE_TO_USER_SELECTED_DO_NOT_SHOW = "LBC Not Displayed Because User selected don’t show"
        const val LBC_DISTANCE_AT_LOCAL_NOTIFICATION_DISPLAY = "LBC Distance at Local Notification Display"
        private const val LBC_DISTANCE_AT_TRIGGER = "LBC Distance at Trigger"
        const val LBC_DISTANCE_AT_IN_APP_NOTIFICATION_DISPLAY = "LBC Distance at In App Notification Display"
        private const val LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_DETAILS_API_FAILURE = "LBC Not Displayed Due to Product Details Api Failure"
        private const val LBC_DISTANCE_FETCHING_FAILED = "LBC Distance Fetching Failed"
        private const val LBC_DEALS_DISPLAY_SUCCESSFULLY_TIMER = "LBC Deals Display Successfully Timer"
        private const val LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_DETAILS_API_FAILURE_TIMER = "LBC Not Displayed Due to Product Details Api Failure Timer"
        private const val LBC_EVENT_IS_TRIGGERED = "LBC Event is triggered"
        private const val LBC_PRODUCT_DETAILS_API_SUCCESS_TIMER = "LBC Product Details Api Success Timer"

        /**
         * Reports a generic LBC event as a metric and a breadcrumb
         */
        fun logGenericEvent(event: GenericLbcEvents, message: String = "") = logEvent(event.key, message)

        /**
         * Every plain event is reported as a count of 1 under its key.
         */
        private fun logEvent(key: String, message: String = "") {
            AnalyticsModuleHelper.reportMetricValue(key, 1)
            logBreadcrumb(key, message)
        }

        private fun logBreadcrumb(key: String, message: String = "") {
            // The breadcrumb reads "key - message", or just the key when the message is blank.
            LogAdapter.debug(key, if (message.isNotBlank()) "$key - $message" else key, true)
        }

        /**
         * Returns the cached tracker for this product id, or creates and stores one. The instance
         * stays in the map until clear removes it.
         */
        fun getInstance(productId: String): LbcEventTracker {
            return lbcEventTrackerMap.getOrPut(productId) { LbcEventTracker(productId) }
        }

        private val lbcEventTrackerMap: MutableMap<String, LbcEventTracker> = mutableMapOf()
    }

    enum class GenericLbcEvents(val key: String) {
        REQUEST_TO_REGISTER_FOR_PROXIMITY_EVENTS("Request to register for LBC proximity events"),

        REGISTERED_FOR_LBC_PROXIMITY_EVENTS_COMPLETED("Registration of LBC proximity Events Complete"),

        REGISTERED_FOR_LBC_PROXIMITY_EVENTS_NOT_COMPLETED("Registration of LBC proximity Events Not Complete")
    }
}
