/*
 * GETs the quick-basket purchase history for the signed-in customer and the selected store. It
 * overrides only the request parts, so parsing into PurchaseHistoryResponse and the delegate calls
 * are left to NWHandlerBaseNetworkModule.
 */
package com.gg.uma.feature.personalization.remoteservices.purchases

import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Fetches the quick basket: the products the customer buys most often, as a purchase history
 * for the selected store.
 */
class HandlerQuickBasket(
    delegate: NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse>?
) : NWHandlerBaseNetworkModule<PurchaseHistoryResponse>(delegate) {

    /**
     * Created on first use, from the application context held by Settings, so that context must be
     * set before the URL is built.
     */
    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }

    /**
     * The customer GUID is the last path segment. When none is stored, orEmpty leaves the URL
     * ending in "/quickbasket/".
     */
    override fun getUrl(): String =
        Settings.getServerEnv().aemEnv.xapiBaseUrl + END_POINT + userPreferences.safeCustGuID.orEmpty()

    /**
     * The storeId parameter is sent only when a store is saved. Otherwise the list is empty and no
     * query string is added.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOfNotNull(userPreferences.storeId?.let { STORE_ID to it })

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<PurchaseHistoryResponse> = PurchaseHistoryResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandlerQuickBasket"
        private const val END_POINT = "/purchases/quickbasket/"
        private const val STORE_ID = "storeId"
    }
}
