// Stands in for the partner-offer (Rokt) SDK's Rokt entry point (not served by any registry): init
// keeps what it was given in memory. The stand-in fetches and shows no offers.
package com.raltetia.roktsdk;

import android.app.Activity;

public final class Rokt {

    private static String tagId;
    private static String appVersion;

    private Rokt() {
    }

    /** Sets the SDK up for the account roktTagId; a later call replaces the earlier values. */
    public static synchronized void init(String roktTagId, String appVersion, Activity activity) {
        Rokt.tagId = roktTagId;
        Rokt.appVersion = appVersion;
    }
}
