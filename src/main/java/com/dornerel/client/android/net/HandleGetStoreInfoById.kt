/*
 * Fetches one store-locator store entry with a GET request. It builds the address from the store
 * ID and uses the shared store-locator headers. It forwards the response or the error to the
 * delegate without changing them.
 */
package com.dornerel.client.android.net

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.client.android.model.sloc.SLocGetStoreResponse
import com.dornerel.client.android.util.BaseNetworkDelegate
import com.dornerel.client.android.util.SLocUtils

/**
 * The storeId is joined straight after the trailing slash. For example, storeId "1234" gives
 * "<base>/api/services/locator/entity/store/1234".
 */
private const val STORE_INFO_END_POINT = "/api/services/locator/entity/store/"
class HandleGetStoreInfoById(private val delegate: BaseNetworkDelegate<SLocGetStoreResponse>, private val storeId: String) : NWHandler<SLocGetStoreResponse>() {

    override fun getResponseType(): Class<SLocGetStoreResponse>? {
        return SLocGetStoreResponse::class.java
    }

    override fun getUrl(): String {
        return AllURLs.getAkamaiBaseURL() + STORE_INFO_END_POINT + storeId
    }

    /**
     * Headers come from SLocUtils, so this call sends the same header set as the other
     * store-locator requests that use it.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        return SLocUtils.getSLocHeaders()
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getErrorLabelName(): String {
        return HandleStoreLocator::class.java.simpleName
    }

    /**
     * Errors go to the delegate with no logging or mapping.
     */
    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    /**
     * outputContent is passed to onSuccess as received, with no check on its value.
     */
    override fun returnResult(res: BaseNetworkResult<SLocGetStoreResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        TODO("Not yet implemented")
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        TODO("Not yet implemented")
    }
}
