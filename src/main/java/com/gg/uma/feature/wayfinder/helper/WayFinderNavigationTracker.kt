package com.gg.uma.feature.wayfinder.helper

/** Reports the in-store map's navigation steps to analytics. */
interface WayFinderNavigationTracker {

    /** Reports a step of the manual calibration; [event] is the caller's event code. */
    fun logManualCalibrationEvent(event: Byte)
}
