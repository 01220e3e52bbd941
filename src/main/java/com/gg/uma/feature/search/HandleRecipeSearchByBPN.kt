/*
 * Describes a GET request for recipes that use given products, sent to the x-api gateway's
 * products search path. Unlike HandleRecipeSearch, all three parameters are required and always
 * sent. The result is parsed into the same RecipeSearchResponse.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Searches the recipes that use the products [bpns] (comma-separated), paged with [from] and [size]. */
class HandleRecipeSearchByBPN(
    private val size: Int,
    private val from: Int,
    private val bpns: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse>?
) : NWHandlerBaseNetworkModule<RecipeSearchResponse>(delegate) {

    /**
     * Appends the fixed path to the x-api base URL read from the current server environment.
     */
    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * bpns goes out unchanged as one value. For example, size 10, from 20 and bpns "111,222" send
     * bpns=111,222, size=10 and from=20.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf("bpns" to bpns, "size" to size.toString(), "from" to from.toString())

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<RecipeSearchResponse> = RecipeSearchResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleRecipeSearchByBPN"
        private const val END_POINT = "/recipes/search/products"
    }
}
