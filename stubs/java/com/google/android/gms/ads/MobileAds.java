// Stands in for Google Mobile Ads' MobileAds (play-services-ads is not on Maven Central): there is no ad service to start, so initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /** Nothing to start: returns with initialisation complete. */
    public static void initialize(Context context) {
    }
}
