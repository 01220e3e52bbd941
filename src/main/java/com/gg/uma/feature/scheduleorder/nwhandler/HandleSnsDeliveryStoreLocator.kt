/*
 * Describes one store-locator request for the delivery store of a single zip code. The
 * SLOCHandlerBase base class takes the end point, headers, query parameter, response type and
 * error label from these overrides, and reports to the given delegate.
 */
package com.gg.uma.feature.scheduleorder.nwhandler

import com.gg.uma.feature.scheduleorder.model.SNSDeliveryStoreLocatorResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.SLOCHandlerBase
import com.dornerel.mcommerce.android.util.Settings

/** Asks the store locator for the store that delivers to a zip code, with its features (auto-replenishment). */
class HandleSnsDeliveryStoreLocator(
    delegate: NWHandlerBaseNetworkModule.Delegate<SNSDeliveryStoreLocatorResponse>,
    private val zipCode: String
) : SLOCHandlerBase<SNSDeliveryStoreLocatorResponse>(delegate) {

    override fun getEndPoint(): String = END_POINT

    override fun getResponseType() = SNSDeliveryStoreLocatorResponse::class.java

    /**
     * The common headers come first, then the store-locator environment's headers. The environment
     * is read on each call, so a server switch applies to the next request.
     */
    override fun getHeaders(): List<Pair<String, String>> = commonHeaders() + Settings.getServerEnv().sLocEnv.headers

    /**
     * The zip code is sent as given under "zipcode". An empty string is still sent.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = listOf(ZIP_CODE to zipCode)

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleSnsDeliveryStoreLocator"
        private const val END_POINT = "api/services/locator/store/delivery"
        private const val ZIP_CODE = "zipcode"
    }
}
