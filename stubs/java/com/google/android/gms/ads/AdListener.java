// Stands in for Google Mobile Ads' AdListener (play-services-ads is not on Maven Central): the callbacks an ad loader gives its caller. The stand-in serves no ads, so only the failure callback is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a load ends without an ad; the stand-in's loads always end here (no fill). */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
