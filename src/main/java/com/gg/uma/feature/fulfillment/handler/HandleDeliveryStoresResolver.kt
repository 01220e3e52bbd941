/*
 * Builds the GET request that asks the store resolver for the stores delivering to zipCode: the
 * URL is the xApi environment's base plus END_POINT, the query carries the zip and
 * fulfillment=delivery, and the result is typed as ZipCodeValidationResponseV2 for the delegate.
 */
package com.gg.uma.feature.fulfillment.handler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponseV2
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Finds the stores that deliver to a zip code. */
class HandleDeliveryStoresResolver(
    delegate: NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponseV2>?,
    private val zipCode: String,
    private val pageName: String?,
    private val userId: String?
) : NWHandlerBaseNetworkModule<ZipCodeValidationResponseV2>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the environment's headers into a new list, so the additions below never change
        // the shared list.
        val headers = ArrayList(Settings.getServerEnv().xApiEnv.headers)
        // A null pageName sends no page-name header, but an empty one is still sent; userId is
        // dropped when null or blank, e.g. "  ".
        pageName?.let { headers.add(PAGE_NAME to it) }
        if (!userId.isNullOrBlank()) headers.add(USER_ID to userId)
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf(ZIP_CODE to zipCode, FULFILLMENT to DELIVERY)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<ZipCodeValidationResponseV2> = ZipCodeValidationResponseV2::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleDeliveryStoresResolver"
        private const val END_POINT = "/storeresolver/v2/stores/delivery"
        private const val ZIP_CODE = "zipcode"
        private const val FULFILLMENT = "fulfillment"
        private const val DELIVERY = "delivery"
        private const val PAGE_NAME = "page-name"
        private const val USER_ID = "user-id"
    }
}
