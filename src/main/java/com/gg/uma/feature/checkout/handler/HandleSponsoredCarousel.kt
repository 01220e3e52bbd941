/*
 * Describes a GET call to the sponsored-carousel search endpoint for a BloomReach-based handler,
 * and decides when its response is usable. The overrides give the base handler the endpoint,
 * method, response class, query parameters and headers. Query parameters combine saved login, user
 * and delivery preferences with fields of the request object. Headers are the base headers, plus a
 * visitor header when a visitor ID was given. Error text is taken from a JSON "message" field in
 * the error body when present, with fixed fallbacks otherwise.
 */
package com.gg.uma.feature.checkout.handler

import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.HandleBloomReachBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

/**
 * When adobeVisitorID is null, no X-SID header is added; the delegate is passed unchanged to the
 * base class.
 */
class HandleSponsoredCarousel(
    private val sponsoredCarouselRequest: SponsoredCarouselRequest,
    private val adobeVisitorID: String? = null,
    delegate: NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>? = null
) : HandleBloomReachBase<ProductsByBloomReachResponse>(delegate) {

    companion object {
        private const val USER_ID = "userid"
        private const val STORE_ID = "storeid"
        private const val CHANNEL = "channel"
        private const val SCREEN_WIDTH = "screenwidth"
        private const val PAGE_NAME = "pagename"
        private const val EXCLUDE_BPN = "exclude-bpn"
        private const val INCLUDE_OFFER = "includeOffer"
        private const val SOURCE = "source"
        private const val FEATURED_SESSION_ID = "featuredsessionid"
        private const val MAX_RESULT = "max-result"
        private const val BPN = "bpn"
    }

    override fun getEndPoint(): String {
        return "/xapi/search/sponsored-carousel"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getResponseType(): Class<ProductsByBloomReachResponse> {
        return ProductsByBloomReachResponse::class.java
    }

    /**
     * A body that parses but has a null response field counts as invalid, the same as a missing
     * body.
     */
    override fun isValidResponse(response: ProductsByBloomReachResponse?): Boolean {
        return response?.response != null
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug("HandleSponsoredCarousel", "getAPIErrorMessage:$error")
        // A null error or null errorString gives the service-problem message. A JSON body without
        // "message" gives the HTTP status as text, e.g. "{}" with status 404 gives "404". A body
        // that is not JSON throws and gives the JSON-parse message.
        try {
            if (error != null && error.errorString != null) {
                val obj = JSONObject(error.errorString)
                return if (obj.has("message")) obj.getString("message") else error.httpStatus.toString()
            }
            return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage()
        } catch (e: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
        }
    }

    override fun getAdditionalParameters(): ArrayList<Pair<String, String>> {
        return arrayListOf()
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // Pairs are typed as nullable so that preference values which may be null can be added;
        // the cast on return is unchecked at run time because of generic type erasure.
        val queryParam = mutableListOf<Pair<String?, String?>?>()
        val isLoggedIn = LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
        // The user ID is sent only when the user is logged in and a club card number is stored.
        if (isLoggedIn) {
            val userId = UserPreferences(Settings.GetSingltone().appContext).coremaClubCardNumber
            if (userId != null) {
                queryParam.add(USER_ID to userId)
            }
        }
        // The store ID is added whether or not the user is logged in.
        val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
        queryParam.add(STORE_ID to storeId)
        val deliveryPreferenceType =
            DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType
        val channel =
            Utils.getChannelType(deliveryPreferenceType).lowercase()
        queryParam.add(CHANNEL to channel)
        with(sponsoredCarouselRequest) {
            queryParam.add(SCREEN_WIDTH to screenWidth)
            queryParam.add(PAGE_NAME to pageName)
            queryParam.add("category-id" to categoryId)
            // An empty exclude list leaves the parameter out entirely rather than sending it
            // blank.
            if (excludeBpn.isNotEmpty()) {
                queryParam.add(EXCLUDE_BPN to excludeBpn)
            }
            queryParam.add(INCLUDE_OFFER to includeOffer.toString())
            // Only these two page names add featured session ID, max result and BPN; e.g.
            // "product-details-v2" sends three more parameters than any other page name.
            if (pageName == "cross-sell-search-v2" || pageName == "product-details-v2") {
                queryParam.add(FEATURED_SESSION_ID to featuredSessionId)
                queryParam.add(MAX_RESULT to maxResult)
                queryParam.add(BPN to bpn)
            }
        }
        // Banner host name and the fixed source "app" are appended after all request-specific
        // parameters.
        queryParam.add("banner" to (Settings.GetSingltone().appBanner.getHostName()))
        queryParam.add(SOURCE to "app")
        return queryParam as MutableList<Pair<String, String>>
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val defaultHeaders = super.getHeaders().toMutableList()
        // The ID is wrapped between pipes with an MCMID tag, e.g. "abc" becomes "|MCMID|abc|"; an
        // empty string still adds the header.
        if (adobeVisitorID != null) {
            defaultHeaders.add("X-SID" to "|MCMID|${adobeVisitorID}|")
        }
        return defaultHeaders
    }
}
