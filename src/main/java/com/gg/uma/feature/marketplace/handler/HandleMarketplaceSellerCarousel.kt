/*
 * Builds and runs a GET request for the marketplace seller carousel and reports the outcome to the
 * given delegate. Query parameters combine fixed values read once from Settings, the constructor
 * arguments and the caller's params map. Headers add a subscription key and, for non-substitute
 * requests, a visitor id. A parsed body goes to onSuccess, and an EMPTY_RESPONSE error also
 * becomes a success with an empty response. Any other failure, including a missing parsed body,
 * goes to onError.
 */
package com.gg.uma.feature.marketplace.handler

import com.gg.uma.feature.marketplace.model.SellerCarouselResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

class HandleMarketplaceSellerCarousel(
    private val searchTerm: String,
    private val params: Map<String, String>,
    private val isLoggedIn: Boolean,
    private val storeId: String,
    private val coremaClubCardNumber: String?,
    private val serviceType: Int,
    private val isForSubstitute: Boolean = false,
    private val adobeVisitorID: String? = null,
    private val delegate: Delegate<SellerCarouselResponse>,
) :
    NWHandlerBaseNetworkModule<SellerCarouselResponse>(delegate) {

    /**
     * Initialised once when the class is first used and shared by every instance, so later changes
     * to the server environment or banner are not reflected here.
     */
    companion object {
        private val requestId = Settings.getServerEnv().bloomReachEnv.requestId
        private val cookie2 = Settings.getServerEnv().bloomReachEnv.cookie2
        private val bannerName = Settings.GetSingltone().appBanner.hostName.lowercase()
        private val subscriptionKey =
            Settings.getServerEnv().bloomReachEnv.subscriptionKey
    }

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queries: MutableList<Pair<String, String>> = mutableListOf(
            "request-id" to requestId,
            "search-uid" to cookie2,
            "storeid" to storeId,
            "url" to "www.$bannerName.com",
            "pageurl" to "www.$bannerName.com",
            "pagename" to "search",
            "search-type" to "keyword",
            "featured" to "true"
        )
        // A logged-in user with a null card number still gets pp=true but no user ids.
        if (isLoggedIn) {
            if (coremaClubCardNumber != null) {
                queries.add("user_id" to coremaClubCardNumber)
                queries.add("userid" to coremaClubCardNumber)
            }
            queries.add("pp" to "true")
        } else {
            queries.add("pp" to "false")
        }
        // Example: serviceType 6 gives "pickup", 3 gives "instore", and any other value, such as
        // 0, gives "delivery".
        val channel =
            if (serviceType == 6) {
                "pickup"
            } else if (serviceType == 3) {
                "instore"
            } else {
                "delivery"
            }
        queries.add("channel" to channel)
        queries.add("dvid" to "app")
        queries.add("q" to searchTerm)

        // The key only has to contain "fq_", not start with it. Example: {"fq_a":"x", "fq_b":"y",
        // "sort":"z"} gives fq=x,y here and sort=z in the loop below. Value order follows the
        // map's iteration order.
        val filters = params.entries
            .filter {
                it.key.contains("fq_")
            }.joinToString(",") {
                it.value
            }
        if (filters.isNotEmpty()) {
            queries.add("fq" to filters)
        }

        // Added after the built-in parameters without removing duplicates, so a key that repeats a
        // built-in name is sent twice.
        for ((key, value) in params) {
            if (!key.contains("fq_")) {
                queries.add("$key" to value)
            }
        }

        if (isForSubstitute) {
            queries.add("banner" to bannerName)
        }
        queries.add("isMarketplaceItem" to "only") // only for marketplace items
        return queries
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies commonHeaders() into a new list so that the additions below do not alter the list
        // it returned.
        val header: MutableList<Pair<String, String>> = ArrayList(commonHeaders())
        header.add("Ocp-Apim-Subscription-Key" to subscriptionKey)
        // X-SID is sent only when the request is not for a substitute and a visitor id was
        // supplied.
        if (!isForSubstitute) {
            if (adobeVisitorID != null) {
                header.add("X-SID" to "|MCMID|$adobeVisitorID|")
            }

        }
        return header
    }

    /**
     * Unlike the companion values, the base URL is read from the server environment on each call.
     */
    override fun getUrl() = "${Settings.getServerEnv().bloomReachEnv.sellerCarouselBase}$END_POINT"

    override fun returnResult(res: BaseNetworkResult<SellerCarouselResponse>) {
        res.apply {
            // A null parsed body is reported as a parsingError with code 1002.
            outputContent?.let {
                delegate.onSuccess(it)
            } ?: kotlin.run {
                //parsingError
                delegate.onError(
                    NetworkError(
                        "parsingError",
                        "",
                        1002,
                        handlerErrorLabelName
                    )
                )
            }
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:${error}")
        val errorCode = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )
        // An empty response is treated as success with a default-constructed response. Every other
        // error is passed on with its HTTP status.
        when (error.errorString) {
            BaseNetworkError.EMPTY_RESPONSE -> {
                delegate.onSuccess(SellerCarouselResponse())
            }
            else -> {
                delegate.onError(errorCode)
            }
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:${error}")
        // The error string is parsed as JSON. Its "message" field is returned if present,
        // otherwise the HTTP status. A null error or a null string gives the service-problem
        // message, and any parse exception gives the JSON-parse message.
        return try {
            error?.let {
                if (it.errorString != null) {
                    val jsonObject = JSONObject(it.errorString)
                    if (jsonObject.has("message")) {
                        jsonObject.getString("message")
                    } else {
                        it.httpStatus.toString()
                    }
                } else {
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
            } ?: run {
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (e: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getResponseType() = SellerCarouselResponse::class.java
}
