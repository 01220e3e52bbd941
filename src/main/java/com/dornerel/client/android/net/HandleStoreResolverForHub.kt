package com.dornerel.client.android.net

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.client.android.model.storeResolver.StoreResolverResponse
import com.dornerel.client.android.util.BaseNetworkDelegate

private const val END_POINT = "xapi/storeresolver/all"
private const val ZIP_CODE_QUERY_PARAM = "zipcode"

/**
 * Asks the store resolver which stores deliver to, or offer pickup in, one zip code, with a GET
 * on the x-api service. The parsed reply, which may be null, goes to onSuccess; a failed call goes
 * to onError unchanged.
 */
class HandleStoreResolverForHub(
    private val delegate: BaseNetworkDelegate<StoreResolverResponse?>,
    private val zipCode: String
) : NWHandler<StoreResolverResponse>() {

    override fun getResponseType(): Class<StoreResolverResponse>? {
        return StoreResolverResponse::class.java
    }

    override fun getUrl(): String {
        return AllURLs.xApiEnv.url + END_POINT
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf(ZIP_CODE_QUERY_PARAM to zipCode)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return AllURLs.xApiEnv.headers
    }

    override fun getErrorLabelName(): String {
        return HandleStoreResolverForHub::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<StoreResolverResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    /**
     * Empty strings stand for "no API-specific code or message".
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }
}
