/*
 * Reports one cart addition to the ad network as a GET to its add-to-cart events endpoint on the
 * current server environment's xApi host. The base handler takes the URL, headers, query, method
 * and response type from the overrides below, and the answer is parsed as a CriteoResponse.
 */
package com.gg.uma.feature.criteo

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Reports an add-to-cart (item, price, quantity) to the sponsored-products ad network. */
class HandleCriteo(
    private val visitorId: String?,
    private val orderId: String?,
    private val itemId: String,
    private val price: String,
    private val quantity: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<CriteoResponse>?
) : NWHandlerBaseNetworkModule<CriteoResponse>(delegate) {

    /**
     * The endpoint path is appended to the environment's xApi base URL, so changing server
     * environment changes the host; the headers come from that same environment.
     */
    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * Null visitor or order ids are left out. The item value joins id, price and quantity with
     * commas: item 123, price 2.99 and quantity 2 give item=123,2.99,2.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOfNotNull(
            visitorId?.let { VISITOR_ID to it },
            orderId?.let { ORDER_ID to it },
            ITEM to "$itemId,$price,$quantity"
        )

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<CriteoResponse> = CriteoResponse::class.java

    /**
     * The class tag is the label for this request's errors.
     */
    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleCriteo"
        private const val END_POINT = "/sponsoredcontent/v2/events/addtocart"
        private const val VISITOR_ID = "visitorId"
        private const val ORDER_ID = "orderId"
        private const val ITEM = "item"
    }
}
