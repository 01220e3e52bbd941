package com.dornerel.mcommerce.android.usecase

import com.gg.uma.common.Resource
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/** The ad banners the screens show (Google Ad Manager). */
interface GoogleAdsUseCase {

    /** One native custom-format ad ([apiName]) of ad unit [adUnitId] for [screenName]. */
    suspend fun fetchAdsFromGoogleAdManagerSDK(
        screenName: String,
        adUnitId: String,
        apiName: String
    ): Resource<NativeCustomFormatAd>
}
