// Stands in for Google Mobile Ads' AdMobAdapter (play-services-ads is not on Maven Central): the key under which an ad request carries its network extras (e.g. "npa" for non-personalised ads).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
