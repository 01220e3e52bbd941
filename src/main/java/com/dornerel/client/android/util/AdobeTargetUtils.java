package com.dornerel.client.android.util;

/**
 * Stand-in for the personalization (target) SDK calls, which are not available here. The SDK
 * would fetch the experience contents and store them in AdobeTargetPreferences; without it those
 * preferences keep their stored or default values, which the screens read as before.
 */
public class AdobeTargetUtils {

    private static final String TAG = "AdobeTargetUtils";

    private AdobeTargetUtils() {
    }

    /**
     * Requests all experience contents. With no SDK there is nothing to request.
     */
    public static void getAllAdobeTargetContents() {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "getAllAdobeTargetContents: no target service, stored values kept");
        }
    }
}
