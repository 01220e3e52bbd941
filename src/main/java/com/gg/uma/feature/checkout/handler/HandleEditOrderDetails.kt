/*
 * Describes an authenticated GET of a placed order to the edit-order checkout through overrides of
 * the base network module: the ERUMS service, version 2, the order's path and query, and EditOrder
 * as the type the answer is read into.
 */
package com.gg.uma.feature.checkout.handler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Reads the order [orderId] of the store [storeId] as it is being changed (edit-order checkout). */
class HandleEditOrderDetails(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>?,
    private val storeId: String,
    private val orderId: String
) : NWHandlerBaseNetworkModule<EditOrder>(delegate) {

    /**
     * Without this the call goes out without the signed-in user's authentication.
     */
    init {
        setAuthenticationEnabled(true)
    }

    override fun getService(): Int = NWHandlerBaseNetworkModule.SERVICE_ERUMS

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V2

    override fun getEndPoint(): String = "/orders/$storeId/$orderId"

    /**
     * The store id goes both in the path and as a query pair, e.g. store 123, order 456 gives
     * /orders/123/456 with storeId=123.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = listOf("storeId" to storeId)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<EditOrder> = EditOrder::class.java
}
