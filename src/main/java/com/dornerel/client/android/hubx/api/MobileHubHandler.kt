/*
 * Builds one mobile hub request and passes its outcome to a SuspendedDelegate. The overrides give
 * NWHandler the URL, headers, query parameters and expected response type. The suspending return
 * methods then send a parsed MobileHubxResponse to onSuccess, or a NetworkErrorWrapper to onError.
 * The non-suspending return methods do nothing.
 */
package com.dornerel.client.android.hubx.api

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.client.android.hubx.model.MobileHubxResponse
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

class MobileHubHandler(
    private val delegate: SuspendedDelegate<MobileHubxResponse>,
    private val zipCode: String,
    private val storeId: String,
    private val headers: List<Pair<String, String>>,
    private val serviceUrl: String
) : NWHandler<MobileHubxResponse>() {

    private val MOBILE_HUBX_URL_END_PONT = "/xapi/mobctrl/mobilehub/services"
    private val ZIP_CODE_QUERY_PARAM = "zipcode"
    private val STORE_ID_QUERY_PARAM = "storeId"

    override fun getResponseType(): Class<MobileHubxResponse>? {
        return MobileHubxResponse::class.java
    }

    override fun getUrl(): String? {

        // Plain concatenation adds no separator, so a serviceUrl ending in a slash yields a double
        // slash before xapi.
        return serviceUrl + MOBILE_HUBX_URL_END_PONT
    }


    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {

        val queryParamList: ArrayList<Pair<String, String>> = ArrayList()
        // Query order is zipcode then storeId, and values are passed as given, even when empty.
        queryParamList.add(Pair(ZIP_CODE_QUERY_PARAM, zipCode))
        queryParamList.add(Pair(STORE_ID_QUERY_PARAM, storeId))
        return queryParamList
    }

    override fun returnResult(res: BaseNetworkResult<MobileHubxResponse>) {
    }

    override fun returnError(error: BaseNetworkError) {
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<MobileHubxResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {

        // Only the error text and HTTP status carry over, and the middle argument is always an
        // empty string.
        var networkError = NetworkErrorWrapper(error.errorString, "", error.httpStatus)
        delegate.onError(networkError)

    }

    override fun getErrorLabelName(): String {
        // The label is the class's simple name, so renaming the class changes it.
        return MobileHubHandler::class.java.simpleName
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }
}
