/*
 * Describes the GET request for one page of the rewards points history. The base network module
 * builds it from these overrides and hands the parsed RewardsHistoryResponse to the delegate.
 */
package com.gg.uma.feature.reward.handler

import android.content.Context
import com.gg.uma.api.model.reward.RewardsHistoryResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Fetches one page ([pageNumber], [pageSize] entries) of the points earned and redeemed. */
class HandlerRewardPointsHistory(
    private val context: Context,
    private val pageNumber: Int,
    private val pageSize: Int,
    delegate: NWHandlerBaseNetworkModule.Delegate<RewardsHistoryResponse>?
) : NWHandlerBaseNetworkModule<RewardsHistoryResponse>(delegate) {

    /**
     * URL and headers are read from the current server environment each time they are asked for.
     */
    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * Both paging values are sent as decimal strings: page 2 of size 20 becomes pageNumber=2 and
     * pageSize=20. No range is checked here.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf("pageNumber" to pageNumber.toString(), "pageSize" to pageSize.toString())

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<RewardsHistoryResponse> = RewardsHistoryResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandlerRewardPointsHistory"
        private const val END_POINT = "/rewards/service/pointshistory"
    }
}
