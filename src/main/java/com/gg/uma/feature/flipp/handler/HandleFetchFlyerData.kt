/*
 * Requests the flyer list of the store saved in the user preferences and declares an array of
 * FlyerData as the reply type.
 */
package com.gg.uma.feature.flipp.handler

import com.gg.uma.feature.flipp.model.FlyerData
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/** Lists the weekly-ad flyers of the user's store. */
class HandleFetchFlyerData(
    delegate: NWHandlerBaseNetworkModule.Delegate<Array<FlyerData>>? = null
) : NWHandlerBaseNetworkModule<Array<FlyerData>>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * The store id is read from preferences each time the parameters are built, so a store changed
     * before the call is used. With no saved store, an empty storeId is sent.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf(STORE_ID to UserPreferences(Settings.GetSingltone().appContext).storeId.orEmpty())

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<Array<FlyerData>> = Array<FlyerData>::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleFetchFlyerData"
        private const val END_POINT = "/flipp/flyers"
        private const val STORE_ID = "storeId"
    }
}
