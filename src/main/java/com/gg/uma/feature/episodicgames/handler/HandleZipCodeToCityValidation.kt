/*
 * Asks the store resolver service for the city of one zip code and hands the parsed
 * ZipCodeToCityResponse to the delegate. The request goes to the AEM environment's xapi base URL
 * with the zip code as a query parameter and two extra headers. Only returnResult chooses between
 * success and error, so a reply without content never reaches onSuccess.
 */
package com.gg.uma.feature.episodicgames.handler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.ZipCodeToCityResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.util.Settings

/**
 * Resolves a zip code to its city and region (used to check the player's address for the games).
 * A response without content is reported as a service problem.
 */
class HandleZipCodeToCityValidation(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ZipCodeToCityResponse>?,
    private val zipCode: String
) : NWHandlerBaseNetworkModule<ZipCodeToCityResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().aemEnv.xapiBaseUrl + END_POINT

    /**
     * Keeps the parameters the base module supplies and appends the zip code as the zipcode
     * parameter.
     */
    override fun getQueryParameters(): List<Pair<String, String>?> {
        val queryParameters = super.getQueryParameters().ifEmpty { mutableListOf() } as MutableList
        queryParameters.add(Pair(ZIP_CODE, zipCode))
        return queryParameters
    }

    /**
     * The base headers, plus the Android client id and the AEM subscription key.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val requestHeaders = super.getHeaders().toMutableList()
        requestHeaders.add(Pair(X_SWY_CLIENT_ID, X_SWY_CLIENT_ID_AND))
        requestHeaders.add(Pair(OCP_APIM_SUBSCRIPTION_KEY, Settings.getServerEnv().aemEnv.subscriptionKey))
        return requestHeaders
    }

    override fun getResponseType(): Class<ZipCodeToCityResponse> = ZipCodeToCityResponse::class.java

    /**
     * When there is content it goes to onSuccess. Otherwise onError gets the service-problem
     * message and the HTTP status as its code: a 204 gives code "204", and a 200 without content
     * falls back to the service-problem code.
     */
    override fun returnResult(res: BaseNetworkResult<ZipCodeToCityResponse>) {
        res.outputContent?.let {
            delegate?.onSuccess(it)
        } ?: delegate?.onError(
            NetworkError(
                if (res.httpStatusCode != 200) res.httpStatusCode.toString() else ERROR_SERVICE_PROBLEM.errorCode,
                ERROR_SERVICE_PROBLEM.errorMessage,
                res.httpStatusCode,
                TAG
            )
        )
    }

    /**
     * The HTTP status as text, or empty when there is no error or status.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = error?.httpStatus?.toString() ?: ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun getErrorLabelName(): String = TAG

    private companion object {
        const val END_POINT = "/storeresolver/zipcodetocity"
        const val ZIP_CODE = "zipcode"
        const val X_SWY_CLIENT_ID = "x-swy-client-id"
        const val X_SWY_CLIENT_ID_AND = "mobile-android-shop"
        const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
        const val TAG = "HandleZipCodeToCityValidation"
    }
}
