/*
 * Describes the GET request for the rewards scorecard as overrides that the
 * NWHandlerBaseNetworkModule base class reads, with the body parsed as RewardsResponse; the path
 * matches RewardSummaryRepoImpl.SCORECARD_END_POINT.
 */
package com.gg.uma.feature.reward.handler

import android.content.Context
import com.gg.uma.api.model.reward.RewardsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Fetches the rewards scorecard: reward balance, points and what expires. */
class HandlerRewardScorecard(
    private val context: Context,
    delegate: NWHandlerBaseNetworkModule.Delegate<RewardsResponse>?
) : NWHandlerBaseNetworkModule<RewardsResponse>(delegate) {

    /**
     * Settings.getServerEnv() is read again on every call, so the current environment's xApiEnv
     * URL prefixes END_POINT.
     */
    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    /**
     * The headers come from the same xApiEnv as the URL.
     */
    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<RewardsResponse> = RewardsResponse::class.java

    /**
     * Errors are labelled with TAG, this handler's class name.
     */
    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandlerRewardScorecard"
        private const val END_POINT = "/rewards/service/scorecard"
    }
}
