/*
 * Builds a GET request to a program product search endpoint and hands the outcome to a delegate as
 * a ProgramSearchResponse or a NetworkError. The request is described by the getUrl, getHeaders,
 * getHttpMethod and getQueryParameters overrides of NWHandlerBaseNetworkModule, and the outcome
 * arrives through returnResult or returnError. getQueryParameters merges fixed search settings,
 * constructor arguments and caller-supplied query params. Those caller params are a private copy
 * that setMutableQueryParams can replace. departmentName is kept between calls, so a later request
 * can still send the category name after fq_1 has been consumed.
 */
package com.gg.uma.feature.search

import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.util.Util
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import org.json.JSONObject
import java.util.Locale

/**
 * serviceType picks the channel parameter (6 pickup, 3 instore, anything else delivery), and
 * isLoggedIn decides whether the club card number is sent.
 */
class HandleProgramSearchResponse(
    private val searchTerm: String,
    private val queryParams: Map<String, String>,
    private val isForSubstitute: Boolean,
    private val storeId: String,
    private val zipcode: String,
    private val programs: StringBuilder? = null,
    private val wineShopStoreId: String? = null,
    private val widgetId: String? = null,
    private val adobeVisitorId: String?,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ProgramSearchResponse>,
    private val serviceType: Int,
    private val isLoggedIn: Boolean,
    private val coremaClubCardNumber: String?,
    private val sellerId: String? = null,
    private val safeCustUuID: String? = null,
    private val isFromCrossSellerSearch: Boolean = false,
) :
    NWHandlerBaseNetworkModule<ProgramSearchResponse>(delegate) {
    /**
     * Read once in init from UAELocalStorage and sent as the visitorId query parameter on every
     * request.
     */
    private var absVisitorId: String = ""
    /**
     * toMutableMap makes a new LinkedHashMap, so removing fq_1 or calling setMutableQueryParams
     * never alters the caller's map, and iteration keeps insertion order.
     */
    private val mutableQueryParams = queryParams.toMutableMap()
    /**
     * Lazy, so the flag is read once on first use; a seller-filtered or cross-seller search never
     * sends category-name, whatever the flag says.
     */
    private val isCategoryNameEnabled by lazy {
        UtilFeatureFlagRetriever.isCategoryNameEnabled() && sellerId.isNullOrEmpty() && !isFromCrossSellerSearch
    }
    /**
     * When true, the pgm parameter can only carry the merch banner program value.
     */
    private val isDivestitureStoreEnabled by lazy {
        Util.isDiverstureStoreEnabled() || Util.isDiverstureStoreEnabledFor1P()
    }
    /**
     * Survives across getQueryParameters calls because fq_1 is removed from the map the first time
     * it is read.
     */
    private var departmentName = EMPTY_STRING

    init {
        absVisitorId = UAELocalStorage(Settings.GetSingltone().appContext).fetchAbsVisitorId()
    }

    /**
     * A response that parsed to null is reported as a parsingError with code 1002 instead of as
     * success.
     */
    override fun returnResult(res: BaseNetworkResult<ProgramSearchResponse>) {
        val result = res.outputContent
        if (result != null) {
            delegate.onSuccess(result)
        } else {
            delegate.onError(
                NetworkError(
                    "parsingError",
                    EMPTY_STRING,
                    1002,
                    handlerErrorLabelName
                )
            )
        }
    }

    /**
     * Builds the NetworkError up front, though only the non-empty branch uses it.
     */
    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")
        val mNetworkError =
            NetworkError(error.errorString, EMPTY_STRING, error.httpStatus, handlerErrorLabelName)
        // A 204 or an empty body counts as success with an empty ProgramSearchResponse, so "no
        // results" reaches onSuccess rather than onError.
        if (error.httpStatus == 204 || error.errorString == BaseNetworkError.EMPTY_RESPONSE) {
            delegate.onSuccess(ProgramSearchResponse())
        } else {
            delegate.onError(mNetworkError)
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        // Any exception here, including an error body that is not JSON, falls to the catch, which
        // returns the parse error's message.
        return try {
            var errorMsg: String?
            if ((error?.errorString) != null) {
                // The error body is expected to be a JSON object; a string that is not one throws
                // and lands in the catch.
                val errorObject = JSONObject(error.errorString!!)
                errorMsg = if (errorObject.has("message")) {
                    errorObject.getString("message")
                } else {
                    // With no "message" key the HTTP status is returned as text, for example 500
                    // becomes "500".
                    error.httpStatus.toString()
                }
            } else {
                // Reached when the error itself or its errorString is null.
                errorMsg = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
            errorMsg
        } catch (jsonException: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    /**
     * Headers go in order: base-class headers, common headers, the subscription key, then X-SID
     * when it applies.
     */
    public override fun getHeaders(): List<Pair<String, String>> {
        val mHeaderArray = ArrayList<Pair<String, String>>()
        mHeaderArray.addAll(super.getHeaders())
        mHeaderArray.addAll(commonHeaders())
        mHeaderArray.add(
            Pair(
                OCP_APIM_SUBSCRIPTION_KEY,
                Settings.getServerEnv().programSearchEnv.programSearchSubsKey
            )
        )
        // Substitute searches never send X-SID, even when a visitor id is available.
        if (!isForSubstitute) {
            adobeVisitorId?.let {
                // The visitor id is wrapped as |MCMID|<id>|.
                mHeaderArray.add(Pair("X-SID", "|MCMID|$it|"))
            }
        }
        return mHeaderArray
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().programSearchEnv.baseUrl + END_POINT
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val mParamsArray = ArrayList<Pair<String, String>>()

        mParamsArray.add(Pair(URL, Settings.getServerEnv().programSearchEnv.bannerUrl))

        // A new random id is drawn on each call, so two calls for the same search send different
        // request-ids.
        mParamsArray.add(Pair(REQUEST_ID, Utils.getRandom13Numbers()))

        mParamsArray.add(Pair(SEARCH_UID, Util.getBruID()))

        mParamsArray.add(Pair(STORE_ID, storeId))

        mParamsArray.add(Pair(PAGE_URL, Settings.getServerEnv().walledGardenEnv.bannerUrl))

        mParamsArray.add(Pair(PAGE_NAME, PAGE_NAME_VALUE))

        mParamsArray.add(Pair(SEARCH_TYPE, SEARCH_TYPE_VALUE))

        mParamsArray.add(Pair(FEATURED, IS_FEATURED))
        mParamsArray.add(Pair(SORT, EMPTY_STRING))
        mParamsArray.add(Pair(ZIPCODE, zipcode))
        mParamsArray.add(Pair(TIMEZONE, DEFAULT_DELIVERY_TIMEZONE))
        mParamsArray.add(Pair("visitorId", absVisitorId))
        widgetId?.let {
            mParamsArray.add(Pair(WIDGET_ID, widgetId))
        }

        mParamsArray.add(Pair(FACET, IS_FACET))
        // With divestiture on, the builder text is only searched for the merch banner value and
        // any other programs are dropped. For example, text holding the merch banner value plus
        // another program still sends pgm set to the merch banner value alone.
        if (isDivestitureStoreEnabled) {
            programs?.let {
                if (programs.contains(SearchResultsViewModel.ProgramSearchType.MERCH_BANNER.value)) {
                    mParamsArray.add(
                        Pair(
                            PGM,
                            SearchResultsViewModel.ProgramSearchType.MERCH_BANNER.value
                        )
                    )
                }
            }
        } else {
            // Without divestiture the whole builder text is sent as pgm, but only when it is
            // non-empty.
            programs?.takeIf { it.isNotEmpty() }?.let {
                mParamsArray.add(Pair(PGM, it.toString()))
            }
        }
        //availabilityCheck
        mParamsArray.add(Pair(AVAILABILITY_CHECK, IS_AVAILABILITY_CHECK))
        mParamsArray.add(Pair(DVID, DVID_NAME))

        mParamsArray.add(Pair(SEARCH_QUERY, searchTerm))

        // banner
        mParamsArray.add(
            Pair(
                "banner",
                Settings.GetSingltone().getAppBanner().getHostName()
                    .lowercase(Locale.ROOT)
            )
        )
        // Exactly one of three params is sent: sellerId when a seller is given,
        // isMarketplaceItem=only for a cross-seller search, otherwise
        // isSellerCarouselMarketplaceItem=only.
        if (!sellerId.isNullOrEmpty()) {
            mParamsArray.add(Pair(SELLER_ID, sellerId))
        } else if (isFromCrossSellerSearch) {
            mParamsArray.add(Pair(IS_MKP_ITEM, CAROUSEL_MKP_ITEM_FLAG))
        } else {
            mParamsArray.add(Pair(IS_SELLER_CAROUSEL_MKP_ITEM, CAROUSEL_MKP_ITEM_FLAG))
        }
        mParamsArray.add(Pair(FEATURED_SESSION_ID, EMPTY_STRING))
        wineShopStoreId?.let {
            mParamsArray.add(Pair(WINESHOP_STORE_ID, it))
        }

        widgetId?.let {
            mParamsArray.add(Pair(WINESHOP_WIDGET_ID, it))
        }
        // The card number goes under both user_id and userid, and only when logged in and
        // non-null; pp reports the login state in either case.
        if (isLoggedIn) {
            coremaClubCardNumber?.let {
                mParamsArray.add(Pair(USER_ID, it))
                mParamsArray.add(Pair(USERID, it))
            }
            mParamsArray.add(Pair(PP, "true"))
        } else {
            mParamsArray.add(Pair(PP, "false"))
        }

        val channel: String = when (serviceType) {
            6 -> {
                CHANNEL_TYPE_PICKUP
            }

            3 -> {
                CHANNEL_TYPE_INSTORE
            }

            else -> {
                CHANNEL_TYPE_DELIVERY
            }
        }
        mParamsArray.add(Pair(CHANNEL, channel))
        if (isCategoryNameEnabled) {
            // Keeps the previously extracted department name when fq_1 was already consumed
            mutableQueryParams.remove(FQ_1)?.let {
                // Strips the prefix, so "departmentName:Produce" becomes "Produce". Because fq_1
                // is removed first, its value is left out of the combined fq below.
                departmentName = it.replace("departmentName:", "")
            }
            if (departmentName.isNotNullOrEmpty()) {
                mParamsArray.add(Pair(CATEGORY_NAME, departmentName))
            }
        }
        //Add all fq_ to single fq
        val fqValues = mutableQueryParams.filterKeys { it.contains(FQ_) }
            .values
            .joinToString(",")
        // No fq param is sent when no fq_ keys remain.
        if (fqValues.isNotEmpty()) {
            mParamsArray.add(Pair(FQ, fqValues))
        }

        // Add non-fq_ parameters
        mutableQueryParams.filterKeys { !it.contains(FQ_) }
            .forEach { (key, value) ->
                mParamsArray.add(Pair(key, value))
            }
        // The uuid parameter is added last, and only when safeCustUuID is non-null.
        safeCustUuID?.let {
            mParamsArray.add(Pair(UUID, it))
        }
        return mParamsArray
    }

    /**
     * Replaces every caller param for the next request; departmentName keeps its earlier value
     * unless the new map holds an fq_1.
     */
    fun setMutableQueryParams(params: Map<String, String>) {
        mutableQueryParams.clear()
        mutableQueryParams.putAll(params)
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // Error tracking applies only while the shared Constants.PAGE_NAME equals search-results.
        // Resetting it to empty means later errors get null until that page name is set again.
        return if (Constants.PAGE_NAME == SEARCH_RESULTS) {
            Constants.PAGE_NAME = EMPTY_STRING
            AdobeGlobalErrorTracking(
                SEARCH_RESULTS,
                if (mutableQueryParams["start"] == "0") PAGE_NAME_VALUE else "$PAGE_NAME_VALUE-pagination",
                "pgmSearch",
                "ALERT",
                errorMessage = Settings.GetSingltone()
                    .getAppContext().getString(R.string.service_problem_title)
                        + " "
                        + Settings.GetSingltone().getAppContext()
                    .getString(R.string.service_problem_text)
            )
        } else {
            null
        }
    }

    override fun getResponseType(): Class<ProgramSearchResponse> {
        // Tells the base module which class to parse the response body into.
        return ProgramSearchResponse::class.java
    }

    companion object {
        private const val TAG: String = "HandleProgramSearchResponse"
        private const val END_POINT = "/xapi/pgmsearch/v1/search/products"
        private const val URL = "url"
        private const val REQUEST_ID = "request-id"
        private const val SEARCH_UID = "search-uid"
        private const val STORE_ID = "storeid"
        private const val PAGE_URL = "pageurl"
        private const val PAGE_NAME = "pagename"
        private const val PAGE_NAME_VALUE = "search"
        private const val SEARCH_TYPE = "search-type"
        private const val SEARCH_TYPE_VALUE = "keyword"
        private const val FEATURED = "featured"
        private const val FACET = "facet"
        private const val SORT = "sort"
        private const val ZIPCODE = "zipcode"
        private const val TIMEZONE = "timezone"
        private const val WIDGET_ID = "widget-id"
        private const val IS_FEATURED = "true"
        private const val PGM = "pgm"
        private const val AVAILABILITY_CHECK = "availabilityCheck"
        private const val IS_AVAILABILITY_CHECK = "true"
        private const val DVID = "dvid"
        private const val DVID_NAME = "app"
        private const val SEARCH_QUERY = "q"
        private const val USER_ID = "user_id"
        private const val USERID = "userid"
        private const val PP = "pp"
        /**
         * Always sent as the timezone, whatever the channel.
         */
        private const val DEFAULT_DELIVERY_TIMEZONE = "America/Los_Angeles"
        private const val CHANNEL = "channel"
        private const val UUID = "uuid"
        private const val CHANNEL_TYPE_DELIVERY = "delivery"
        private const val CHANNEL_TYPE_PICKUP = "pickup"
        private const val CHANNEL_TYPE_INSTORE = "instore"
        /**
         * Matched with contains, so this marks a key as a filter query anywhere in its name.
         */
        private const val FQ_ = "fq_"
        private const val FQ = "fq"
        private const val SELLER_ID = "sellerId"
        private const val IS_MKP_ITEM = "isMarketplaceItem"
        private const val CAROUSEL_MKP_ITEM_FLAG = "only"
        private const val FEATURED_SESSION_ID = "featuredsessionid"
        private const val WINESHOP_STORE_ID = "wineshopstoreid"
        private const val WINESHOP_WIDGET_ID = "wineshopwidgetid"
        private const val EMPTY_STRING = ""
        private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
        private const val IS_FACET = "true"
        private const val IS_SELLER_CAROUSEL_MKP_ITEM = "isSellerCarouselMarketplaceItem"
        private const val FQ_1 = "fq_1"
        private const val SEARCH_RESULTS = "search-results"
        private const val CATEGORY_NAME = "category-name"
    }
}
