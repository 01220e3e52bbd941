/*
 * Loads one Ad Manager native custom-format ad as a suspend call. The call moves to the main
 * dispatcher and builds a request targeted by screen and, when one is stored, by store. The
 * AdLoader's loaded callback and the AdListener's failure callback are then turned into a
 * Resource.
 */
package com.dornerel.mcommerce.android.repository

import android.content.Context
import com.gg.uma.common.Resource
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * [GoogleAdsRepository] on the Ad Manager SDK: the request is targeted at the screen and the
 * user's store; the ad loader runs on the main thread, as the SDK requires.
 */
class GoogleAdsRepositoryImpl : GoogleAdsRepository {

    override suspend fun fetchAdsFromGoogleAdManagerSDK(
        screenName: String,
        adUnitId: String,
        apiName: String
    ): Resource<NativeCustomFormatAd> = withContext(Dispatchers.Main) {
        val context: Context = Settings.GetSingltone().appContext
        // The coroutine resumes from whichever callback fires first; the isActive checks keep a
        // late callback, or one after cancellation, from resuming it again.
        suspendCancellableCoroutine { continuation ->
            val request = AdManagerAdRequest.Builder()
                .addCustomTargeting(TARGET_SCREEN, screenName)
                .apply {
                    // Store targeting is added only for a stored, non-blank store id; without one,
                    // the ad is targeted by screen alone.
                    UserPreferences(context).storeId?.takeIf { it.isNotBlank() }?.let {
                        addCustomTargeting(TARGET_STORE, it)
                    }
                }
                .build()
            // The null third argument of forCustomFormatAd sets no click listener for the format.
            AdLoader.Builder(context, adUnitId)
                .forCustomFormatAd(apiName, { ad ->
                    if (continuation.isActive) continuation.resume(Resource.success(ad))
                }, null)
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (continuation.isActive) {
                            // A load failure becomes an error Resource with the SDK's message and
                            // code, never a thrown exception.
                            continuation.resume(Resource.error(error.message, error.code, null, null))
                        }
                    }
                })
                .build()
                .loadAd(request)
        }
    }

    companion object {
        private const val TARGET_SCREEN = "screen"
        private const val TARGET_STORE = "storeId"
    }
}
