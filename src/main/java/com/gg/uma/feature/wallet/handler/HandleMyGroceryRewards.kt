/*
 * Builds a GET to the rewards service. The base URL and headers come from the current server
 * environment in Settings, the store id and offer flag go as query parameters, and the body is
 * read as MyGroceryRewardsResponse.
 */
package com.gg.uma.feature.wallet.handler

import android.content.Context
import com.gg.uma.feature.wallet.model.MyGroceryRewardsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * Reads the user's grocery rewards for a store; with [includeDGOffer] the digital-gift offers are
 * listed too.
 */
class HandleMyGroceryRewards(
    private val getStoreId: String,
    private val includeDGOffer: Boolean = false,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyGroceryRewardsResponse>?,
    private val context: Context
) : NWHandlerBaseNetworkModule<MyGroceryRewardsResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    /**
     * Headers are taken whole from the environment, so this request adds none of its own.
     */
    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * Booleans are sent as text: for example, store "123" without offers gives storeId=123 and
     * includeDGOffer=false.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf(STORE_ID to getStoreId, INCLUDE_DG_OFFER to includeDGOffer.toString())

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<MyGroceryRewardsResponse> = MyGroceryRewardsResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleMyGroceryRewards"
        private const val END_POINT = "/rewards/service/myrewards"
        private const val STORE_ID = "storeId"
        private const val INCLUDE_DG_OFFER = "includeDGOffer"
    }
}
