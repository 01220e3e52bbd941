/*
 * Turns callback-style sources into suspend calls. Each fetch wraps a network handler or the ad
 * SDK's loader in suspendCancellableCoroutine and resumes once, from whichever callback fires
 * first. A success becomes a success Resource, and a NetworkError or LoadAdError becomes an error
 * Resource. The spotlight fetch reads the stored visitor id before it suspends. The ad fetch
 * builds and loads its request on the main dispatcher.
 */
package com.gg.uma.feature.search

import android.content.Context
import android.os.Bundle
import com.gg.uma.common.Resource
import com.gg.uma.feature.search.uimodel.LaunchPadResponse
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.gg.uma.feature.spotlight.handler.HandleSpotlightProducts
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Product search and spotlights through the network handlers; ads through the ad server's SDK. A
 * failed call answers an error Resource with the service's message and code.
 */
class SearchRepositoryImpl : SearchRepository {

    /**
     * The caller stays suspended until one of the delegate's callbacks runs. If the handler never
     * calls back, the caller keeps waiting.
     */
    override suspend fun fetchSearchKeywords(
        searchTerm: String,
        queryParams: Map<String, String>
    ): Resource<ProductsByBloomReachResponse> = suspendCancellableCoroutine { continuation ->
        HandleSearchProducts(searchTerm, queryParams, object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
            override fun onSuccess(response: ProductsByBloomReachResponse) {
                // The isActive check drops a result that comes after the caller was cancelled or
                // after the continuation has already resumed; resuming a second time would throw.
                if (continuation.isActive) continuation.resume(Resource.success(response))
            }

            override fun onError(error: NetworkError) {
                // Failures are not thrown: the caller gets an error Resource carrying the
                // handler's error string and code.
                if (continuation.isActive) continuation.resume(error.toResource())
            }
        }).startNwConnection()
    }

    override suspend fun fetchSpotlightProducts(
        searchQuery: String,
        viewType: HandleSpotlightProducts.ViewType,
        disableTracking: Boolean
    ): Resource<SpotlightResponse> {
        // The id is read from shared preferences before suspending. If no id was stored it is
        // null, and the null is passed on as is.
        val visitorId = adobeVisitorId()
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SpotlightResponse> {
                    override fun onSuccess(response: SpotlightResponse) {
                        if (continuation.isActive) continuation.resume(Resource.success(response))
                    }

                    // This resumes only once, as in the product search, and a late callback after
                    // cancellation is ignored.
                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) continuation.resume(error.toResource())
                    }
                })
                .fetchSpotlightProducts(searchQuery, visitorId, viewType, disableTracking)
                .startNwConnection()
        }
    }

    /**
     * Loads one native custom-format ad targeted at the search; with [isTrackingDisabled] the ad is
     * asked for without personalisation.
     */
    override suspend fun fetchLaunchPadData(): LaunchPadResponse? =
        HandleRepositoryCall.await(0, LAUNCH_PAD_END_POINT, LaunchPadResponse::class.java).data

    override suspend fun fetchAdsFromGoogleAdManagerSDK(
        searchQuery: String,
        adPlacement: String,
        isTrackingDisabled: Boolean
    ): Resource<NativeCustomFormatAd> = withContext(Dispatchers.Main) {
        val context: Context = Settings.GetSingltone().appContext
        suspendCancellableCoroutine { continuation ->
            val request = AdManagerAdRequest.Builder()
                .addCustomTargeting(TARGET_SEARCH, searchQuery)
                .addCustomTargeting(TARGET_PLACEMENT, adPlacement)
                .apply {
                    // With tracking disabled, the AdMob adapter's extras carry the npa flag set to
                    // "1", which asks for non-personalised ads. Otherwise no extras are added.
                    if (isTrackingDisabled) {
                        addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString(NON_PERSONALIZED, "1") })
                    }
                }
                .build()
            // Only the search custom format is requested from the search ad unit. The null third
            // argument installs no click handler for that format.
            AdLoader.Builder(context, SEARCH_AD_UNIT)
                .forCustomFormatAd(SEARCH_AD_FORMAT, { ad ->
                    if (continuation.isActive) continuation.resume(Resource.success(ad))
                }, null)
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (continuation.isActive) {
                            // On a load failure the result carries the SDK's message and code,
                            // with the last two fields left null, the same as for network errors.
                            continuation.resume(Resource.error(error.message, error.code, null, null))
                        }
                    }
                })
                .build()
                .loadAd(request)
        }
    }

    /**
     * Both network-backed fetches share this, so their errors have one shape. T is taken from the
     * expected Resource, and only the error string and code are kept.
     */
    private fun <T> NetworkError.toResource(): Resource<T> =
        Resource.error(errorString, errorCode, null, null)

    companion object {
        /** The analytics visitor id the app keeps, sent so sponsored content can be attributed. */
        internal fun adobeVisitorId(): String? =
            Settings.GetSingltone().appContext
                .getSharedPreferences(VISITOR_STORE, Context.MODE_PRIVATE)
                .getString(VISITOR_ID_KEY, null)

        /** The content system's search launch pad (as the in-app messages live under /aem). */
        private const val LAUNCH_PAD_END_POINT = "/aem/launchpad"
        // These are the preferences file and key where the visitor id is looked up. If nothing is
        // stored there, the spotlight request is sent with a null id.
        private const val VISITOR_STORE = "visitorIDServiceDataStore"
        private const val VISITOR_ID_KEY = "ADOBEMOBILE_PERSISTED_MID"
        // These are the ad unit path and custom format id the loader asks for, followed by the
        // targeting keys that carry the query and the placement.
        private const val SEARCH_AD_UNIT = "/app/search"
        private const val SEARCH_AD_FORMAT = "search_banner"
        private const val TARGET_SEARCH = "search"
        private const val TARGET_PLACEMENT = "pos"
        private const val NON_PERSONALIZED = "npa"
    }
}
