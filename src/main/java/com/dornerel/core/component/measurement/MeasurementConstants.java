package com.dornerel.core.component.measurement;

/**
 * Shared values of the app's start-up measurement.
 */
public final class MeasurementConstants {

    /** Start of the app launch being measured, in epoch milliseconds; 0 when none is running. */
    private static volatile long appLaunchTimer;

    private MeasurementConstants() {
    }

    public static void setAppLaunchTimer(long appLaunchTimer) {
        MeasurementConstants.appLaunchTimer = appLaunchTimer;
    }

    public static long getAppLaunchTimer() {
        return appLaunchTimer;
    }
}
