// Stands in for Google Mobile Ads' RewardedAd (play-services-ads is not on Maven Central): the type of a rewarded ad; none is ever loaded here.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {
}
