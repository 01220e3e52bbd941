/*
 * Builds a GET request for the items of one flyer on the xApi environment and declares an array of
 * FlippData as the reply type.
 */
package com.gg.uma.feature.flipp.handler

import com.gg.uma.feature.flipp.model.FlippData
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Lists the items (deals) of one weekly-ad flyer. */
class HandleFetchFlippBenefits(
    private val publicationId: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<Array<FlippData>>? = null
) : NWHandlerBaseNetworkModule<Array<FlippData>>(delegate) {

    /**
     * The publication id fills the %s of END_POINT as given, with no encoding. For example, id 123
     * gives /flipp/flyers/123/items after the environment base URL.
     */
    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + String.format(END_POINT, publicationId)

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<Array<FlippData>> = Array<FlippData>::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleFetchFlippBenefits"
        private const val END_POINT = "/flipp/flyers/%s/items"
    }
}
