package com.dornerel.client.android.util;

import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SafewayMainActivity;

import java.util.Map;

/**
 * Stand-in for the client's wrapper around the attribution SDK, which is not available here. The
 * SDK would hand in the attribution data of a deferred deep link; this wrapper keeps it until the
 * main screen can open the linked section. Without the SDK no data ever arrives, so
 * handleDelayedDeepLink finds nothing to open.
 */
public class AppsFlyerWrapper {

    private static AppsFlyerWrapper instance;

    /** Attribution data of a deep link that arrived before the main screen could open it. */
    private Map<String, String> pendingAttributionData;

    private AppsFlyerWrapper() {
    }

    public static synchronized AppsFlyerWrapper getInstance() {
        if (instance == null) {
            instance = new AppsFlyerWrapper();
        }
        return instance;
    }

    /**
     * Opens the section of a pending deep link on the main screen, once, and forgets it.
     */
    public void handleDelayedDeepLink() {
        Map<String, String> data = pendingAttributionData;
        if (data == null) {
            return;
        }
        SafewayMainActivity activity = GlobalSettings.getSingleton().getMainActivity();
        if (activity != null) {
            pendingAttributionData = null;
            activity.openSection(data);
        }
    }
}
