/*
 * Describes one GET request for the member's reward savings as a set of overrides that the
 * NWHandlerBaseNetworkModule base class reads; the delegate is handed straight to that base class,
 * and the expected body is parsed as RewardSavings.
 */
package com.gg.uma.feature.reward.handler

import android.content.Context
import com.dornerel.mcommerce.android.model.RewardSavings
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Fetches what the user saved with rewards. */
class HandlerRewardSavings(
    private val context: Context,
    delegate: NWHandlerBaseNetworkModule.Delegate<RewardSavings>?
) : NWHandlerBaseNetworkModule<RewardSavings>(delegate) {

    /**
     * The server environment is read on every call, so a change of environment applies to the next
     * request; END_POINT is appended to its URL as is.
     */
    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    /**
     * These headers come from the same xApiEnv as the URL, so host and headers always match.
     */
    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<RewardSavings> = RewardSavings::class.java

    /**
     * The error label is the class name kept in TAG.
     */
    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandlerRewardSavings"
        private const val END_POINT = "/rewards/service/savings"
    }
}
