package com.dornerel.mcommerce.android.repository

import com.gg.uma.common.Resource
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/** Ads of the app's own screens, loaded with the Google Ad Manager SDK. */
interface GoogleAdsRepository {

    /**
     * Loads one native custom-format ad of the ad unit [adUnitId] for the screen [screenName];
     * [apiName] names the ad's custom format (e.g. "carouselSmallBanner").
     */
    suspend fun fetchAdsFromGoogleAdManagerSDK(
        screenName: String,
        adUnitId: String,
        apiName: String
    ): Resource<NativeCustomFormatAd>
}
