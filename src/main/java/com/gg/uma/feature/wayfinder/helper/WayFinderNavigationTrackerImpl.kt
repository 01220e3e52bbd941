package com.gg.uma.feature.wayfinder.helper

/** Reports the navigation steps as store-map actions (see [WayFinderAnalyticsHelper]). */
class WayFinderNavigationTrackerImpl : WayFinderNavigationTracker {

    override fun logManualCalibrationEvent(event: Byte) {
        WayFinderAnalyticsHelper.trackAction("$MANUAL_CALIBRATION_ACTION$event")
    }

    companion object {
        private const val MANUAL_CALIBRATION_ACTION = "wayfinder|manual-calibration|"
    }
}
