/*
 * Describes one GET request for the My Kitchen recipes to the base network module. The URL and
 * headers come from the current server environment's xApi settings, and the store id goes in the
 * storeId query parameter. The body is parsed as MyKitchenResponse and reported to the delegate.
 * Nothing is sent until startNwConnection is called.
 */
package com.gg.uma.feature.mykitchen.handler

import com.gg.uma.feature.mykitchen.model.MyKitchenResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Reads the My Kitchen recipes for a store. */
class HandleMyKitchen(
    private val storeId: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyKitchenResponse>?
) : NWHandlerBaseNetworkModule<MyKitchenResponse>(delegate) {

    /**
     * The server environment is read again on every call, so a switch applies to the next request.
     */
    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    override fun getQueryParameters(): List<Pair<String, String>> = listOf(STORE_ID to storeId)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<MyKitchenResponse> = MyKitchenResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleMyKitchen"
        private const val END_POINT = "/recipes/mykitchen"
        private const val STORE_ID = "storeId"
    }
}
