/*
 * Describes a GET recipe search against the x-api gateway in one of two modes. With
 * isCookbookSearch it uses the cookbook end point and cookbookId. Otherwise it uses the text
 * search end point and q. size and from are optional in both modes.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * Searches recipes: by text ([query], paged with [from] and [size]) or, with [isCookbookSearch],
 * the recipes of the cookbook [cookBookID].
 */
class HandleRecipeSearch(
    private val isCookbookSearch: Boolean,
    private val query: String? = null,
    private val cookBookID: String? = null,
    private val size: Int? = null,
    private val from: Int? = null,
    delegate: NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse>?
) : NWHandlerBaseNetworkModule<RecipeSearchResponse>(delegate) {

    /**
     * The whole if expression is the right operand of +, so the x-api base URL gets exactly one of
     * the two paths.
     */
    override fun getUrl(): String =
        Settings.getServerEnv().xApiEnv.url + if (isCookbookSearch) COOKBOOK_END_POINT else END_POINT

    /**
     * Sends only the x-api environment headers. Unlike OsarHandlerBase, no Content-Type is added.
     */
    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * listOfNotNull drops every parameter whose value is null. The mode decides which id is used
     * and ignores the other. For example, text mode with query "soup", size 20 and from null sends
     * q=soup and size=20. Cookbook mode with a null cookBookID sends only the paging parameters.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = listOfNotNull(
        if (isCookbookSearch) cookBookID?.let { "cookbookId" to it } else query?.let { "q" to it },
        size?.let { "size" to it.toString() },
        from?.let { "from" to it.toString() },
    )

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<RecipeSearchResponse> = RecipeSearchResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleRecipeSearch"
        private const val END_POINT = "/recipes/search"
        private const val COOKBOOK_END_POINT = "/recipes/cookbook"
    }
}
