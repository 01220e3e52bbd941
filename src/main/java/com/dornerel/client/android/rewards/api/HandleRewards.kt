/*
 * Describes one POST call that fetches rewards scorecards for a single hhid. It gives NWHandler
 * the method, URL, JSON body, headers and the class that the reply is parsed into. The body is
 * rebuilt from the constructor's hhid on each call to getRequestData.
 */
package com.dornerel.client.android.rewards.api

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.client.android.net.AllURLs
import com.dornerel.client.android.rewards.model.RewardsRequest
import com.dornerel.client.android.rewards.model.RewardsResponse
import com.dornerel.client.android.settings.GlobalSettings

class HandleRewards(private val hhid: String): NWHandler<RewardsResponse>() {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getResponseType(): Class<RewardsResponse> {
        return RewardsResponse::class.java
    }

    override fun getUrl(): String {
        // END_POINT is appended with plain concatenation and no separator is added, so the form of
        // the base URL's end decides the final path.
        return AllURLs.getXAPIRewardPointsUrl() + END_POINT
    }

    override fun getRequestData(): String {
        // toLong throws NumberFormatException for a non-numeric id such as "12a". A value like
        // "123" is sent as the number 123.
        val hhId: Long = hhid.toLong()
        val programType: List<String> = listOf(PROGRAM_TYPE_BASE_POINTS)
        val rewardRequest = RewardsRequest(hhId, programType)
        // With Gson's default field naming, hhid "123" serializes to
        // {"hhid":123,"programType":["BASEPOINTS"]}.
        return Gson().toJson(rewardRequest)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val globalSettings = GlobalSettings.getSingleton()
        val headers = mutableListOf<Pair<String, String>>()
        // The token is read from GlobalSettings each time headers are built, so the next request
        // picks up a replaced token.
        headers.add(Pair(AUTHORIZATION_HEADER, AUTHORIZATION_BEARER_HEADER + globalSettings.token))
        headers.add(Pair(SUBS_KEY_HEADER, AllURLs.XAPI_REWARD_POINTS_APIM_SUBSCRIPTION_KEY))
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        return headers
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return HandleRewards::class.java.simpleName
    }

    companion object {
        private const val END_POINT = "xapi/ocrp/rewards/scorecard"
        private const val SUBS_KEY_HEADER = "ocp-apim-subscription-key"
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val AUTHORIZATION_BEARER_HEADER = "Bearer "
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.v1+json"
        /**
         * This is the only constant visible outside the class, and it is the single programType
         * sent in every request.
         */
        const val PROGRAM_TYPE_BASE_POINTS = "BASEPOINTS"
    }
}
