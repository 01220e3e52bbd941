// Stands in for Google Mobile Ads' UnifiedNativeAd (play-services-ads is not on Maven Central): the type of a native ad; none is ever loaded here.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    /** Releases the ad's resources. */
    public abstract void destroy();
}
