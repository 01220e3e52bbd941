/*
 * Builds and answers a GET request for sponsored spotlight content shown on search results, either
 * a product carousel or a video banner. The view type picks both the URL suffix and the position
 * query parameters, while the shared parameters come from the saved store, banner, search text and
 * delivery preference. Success and failure both stop the same timer first and then go to the
 * optional delegate. A response without parsed content is turned into a parsing error with code
 * 1002.
 */
package com.gg.uma.feature.spotlight.handler

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.ArrayList

/**
 * The delegate may be null, in which case results and errors are dropped once the timer has
 * stopped.
 */
class HandleSpotlightProducts(
    private val searchQuery: String,
    private val adobeVisitorID: String?,
    private val viewType: ViewType,
    private val disableTracking : Boolean,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<SpotlightResponse>? = null
) : NWHandlerBaseNetworkModule<SpotlightResponse>(delegate) {

    companion object {
        private const val TAG = "HandleSpotlightProducts"
        private const val SPOTLIGHT_COMMON_PATH = "/xapi/sponsoredcontent/v2"
        private const val SPOTLIGHT_PRODUCT_CAROUSEL = "/spotlights"
        private const val SPOTLIGHT_VIDEO_BANNER = "/spotlightvideo"
        private const val SOURCE = "source"
        private const val ORIGIN = "origin"
        private const val BANNER = "banner"
        private const val VIEW = "view"
        private const val STORE_ID = "storeId"
        private const val SEARCH_QUERY = "q"
        private const val CHANNEL = "channel"
        private const val VERSION = "v2"
        private const val POSITION = "position"
        private const val DESIGN_TYPE = "designType"
        private const val X_FORWARDED_FOR = "X-Forwarded-For"

        private const val SPOTLIGHT_BANNER = "SpotlightBanner"
        private const val VIDEO_POSITION = "video1"
        private const val BANNER_POSITION = "Banner1"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getUrl(): String {
        // The URL is the XApi base, then the common path, then the view-type suffix; for example,
        // SPOTLIGHT_VIDEO_BANNER ends in /xapi/sponsoredcontent/v2/spotlightvideo.
        return Settings.getServerEnv().getXApiEnv().getUrl() + SPOTLIGHT_COMMON_PATH + getViewTypeURL()
    }

    enum class ViewType {
        SPOTLIGHT_CAROUSEL, SPOTLIGHT_VIDEO_BANNER
    }

    override fun returnError(error: BaseNetworkError) {
        stopTimer("SearchSpotlight Carousel View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        // The delegate gets the network error's string and HTTP status wrapped as a NetworkError.
        val e = NetworkError("", error.getErrorString(), error.getHttpStatus(), "")
        delegate?.onError(e)
    }

    /**
     * The code and the message both return the same error string, or an empty one when the error
     * is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.getErrorString() ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.getErrorString() ?: ""
    }

    override fun returnResult(res: BaseNetworkResult<SpotlightResponse>) {
        stopTimer("SearchSpotlight Carousel View Metric", TimerType.APPDYNAMICS_NAME_ONLY)

        // Content that parsed goes to onSuccess; a null body falls through to the run block rather
        // than counting as success.
        res.getOutputContent()?.let { deliveryDateTimesResponse ->
            delegate?.onSuccess(deliveryDateTimesResponse)
        } ?: run {
            val e = NetworkError(
                "parsingError", "", 1002, getHandlerErrorLabelName()
            )
            delegate?.onError(e)
        }
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val output = ArrayList<Pair<String, String>>()
        output.addAll(Settings.getServerEnv().getXApiEnv().getHeaders())
        output.add(X_FORWARDED_FOR to "") //Pass an empty value of X-Forwarded-For
        // The visitor header is added only when tracking is allowed and an ID exists; for example,
        // ID abc gives header x-sid with the value |MCMID|abc|.
        if (!disableTracking) {
            adobeVisitorID?.let {
                output.add("X-SID".lowercase() to "|MCMID|" + adobeVisitorID + "|")
            }
        }
        return output
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // All seven shared parameters are always sent. storeId is empty when no store is saved,
        // and channel is worked out from the saved delivery preference and lowercased.
        return listOf(
            SOURCE to "app",
            ORIGIN to "app",
            BANNER to BannerUtils.getBannerName(),
            VIEW to "search-results",
            STORE_ID to UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty(),
            SEARCH_QUERY to searchQuery,
            CHANNEL to Utils.getChannelType(
                DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).getSelectedDeliveryPreferenceType()
            ).lowercase()
        ) + when (viewType) {

            // The carousel adds a position and a designType, while the video banner adds only a
            // position.
            ViewType.SPOTLIGHT_CAROUSEL -> getSpotlightCarouselQueryParams()
            ViewType.SPOTLIGHT_VIDEO_BANNER -> getSpotlightVideoQueryParams()
        }
    }

    private fun getSpotlightCarouselQueryParams(): List<Pair<String, String>> {
        return listOf(
            POSITION to BANNER_POSITION, DESIGN_TYPE to SPOTLIGHT_BANNER
        )
    }

    private fun getSpotlightVideoQueryParams(): List<Pair<String, String>> {
        return listOf(
            POSITION to VIDEO_POSITION
        )
    }

    private fun getViewTypeURL(): String {
        // Both this when and the one in getQueryParameters are exhaustive, so a new ViewType has
        // to be handled in both.
        return when (viewType) {
            ViewType.SPOTLIGHT_VIDEO_BANNER -> SPOTLIGHT_VIDEO_BANNER
            ViewType.SPOTLIGHT_CAROUSEL -> SPOTLIGHT_PRODUCT_CAROUSEL
        }
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType() = SpotlightResponse::class.java
}
