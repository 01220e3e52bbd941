/*
 * Implements GoogleAdsUseCase by passing each ad request unchanged to GoogleAdsRepository and
 * returning its Resource as is.
 */
package com.dornerel.mcommerce.android.usecase

import com.gg.uma.common.Resource
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.repository.GoogleAdsRepository

class GoogleAdsUseCaseImpl(private val googleAdsRepository: GoogleAdsRepository) : GoogleAdsUseCase {

    /**
     * Nothing is checked or mapped here, so any error reaches the caller only as the repository
     * reports it.
     */
    override suspend fun fetchAdsFromGoogleAdManagerSDK(
        screenName: String,
        adUnitId: String,
        apiName: String
    ): Resource<NativeCustomFormatAd> =
        googleAdsRepository.fetchAdsFromGoogleAdManagerSDK(screenName, adUnitId, apiName)
}
