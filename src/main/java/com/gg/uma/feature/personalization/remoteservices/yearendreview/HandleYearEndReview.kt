/*
 * GETs the customer's year-end review for one banner. It supplies only the URL, the query and the
 * response type, leaving parsing into YearEndReviewResponse and delegate callbacks to
 * NWHandlerBaseNetworkModule.
 */
package com.gg.uma.feature.personalization.remoteservices.yearendreview

import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Fetches the customer's year-end review (the year's shopping in cards) for the banner
 * [hostName] from the personalisation service.
 */
class HandleYearEndReview(
    private val hostName: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<YearEndReviewResponse>?
) : NWHandlerBaseNetworkModule<YearEndReviewResponse>(delegate) {

    /**
     * Built lazily from the application context held by Settings, on the first getUrl call.
     */
    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }

    /**
     * Base URL of the personalization environment plus the endpoint and the customer GUID. A
     * missing GUID becomes an empty segment, not null.
     */
    override fun getUrl(): String =
        Settings.getServerEnv().personalizedGridEnv.url + END_POINT + userPreferences.safeCustGuID.orEmpty()

    /**
     * The banner parameter is always sent, with hostName exactly as the caller passed it.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = listOf(BANNER to hostName)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<YearEndReviewResponse> = YearEndReviewResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleYearEndReview"
        private const val END_POINT = "/xapi/personalization/yearendreview/"
        private const val BANNER = "banner"
    }
}
