package com.gg.uma.feature.aemwebmobile.handler

import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.feature.aemwebmobile.response.AppWebMobileConfResponse
import com.gg.uma.feature.aemwebmobile.response.WelcomeOffer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * A network handler that fetches AEM (Adobe Experience Manager) web mobile configuration data.
 * This class is responsible for:
 * 1. Fetching the web mobile configuration from the network API
 * 2. Processing and parsing the response
 * 3. Providing fallback to local assets when network fetch fails
 *
 * @param delegate Optional delegate for handling network operation callbacks
 */

class HandlerAemWebMobile @JvmOverloads constructor(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<AppWebMobileConfResponse>? = null,
) : NWHandlerBaseNetworkModule<AppWebMobileConfResponse>(delegate) {

    companion object {
        /**
         * This is also returned as the error label, so changing it changes how this handler's
         * errors are labelled in logs.
         */
        private const val TAG = "HandlerAemWebMobile"
    }

    /**
     * Returns the complete URL for the web mobile configuration endpoint.
     * The URL is constructed by appending "/webMobile.json" to the base AEM URL.
     *
     * @return The complete endpoint URL as a String
     */
    override fun getUrl(): String {
        // The base setting must not end with a slash, because "/webMobile.json" is appended as is.
        return Settings.GetSingltone().baseSettingsAemWebMobileURL + "/webMobile.json"
    }

    /**
     * Handles the network result in a suspending context and logs it.
     *
     * @param res The network result containing the operation outcome
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<AppWebMobileConfResponse>) {
        // The base class handles the result before it is logged.
        super.returnSuspendedResult(res)
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
    }

    /**
     * Specifies the HTTP method to be used for the web mobile configuration request.
     *
     * @return [NetworkModuleHttpMethods.GET]
     */
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * Handles suspended error scenarios during the network operation.
     * Converts the BaseNetworkError to a NetworkError and notifies the delegate.
     *
     * @param error The base network error containing error details
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        super.returnSuspendedError(error)
        val exception = NetworkError(
            error.errorString, "", error.httpStatus,
            handlerErrorLabelName,
        )
        // The delegate is optional; without one, the error is only logged.
        delegate?.onError(exception)
        LogAdapter.debug(TAG, "returnSuspendError: $error")
    }

    /**
     * Processes error scenarios and loads fallback configuration from assets.
     * This method is called when the network request fails.
     *
     * @param error The base network error containing the error details
     */
    override fun returnError(error: BaseNetworkError) {
        // Gson throws JsonSyntaxException when the asset is malformed. onError runs only after the
        // asset is read, so in that case the catch sends the delegate its one error instead.
        try {
            val exception = NetworkError(
                error.errorString, "", error.httpStatus, handlerErrorLabelName
            )

            // Load fallback configuration from assets when network request fails
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                .setAemWelcomeOfferPref(getAemWelcomeOfferFromAsset())
            delegate?.onError(exception)
            logDebug(TAG, "returnError: $exception")
        } catch (exception: JsonSyntaxException) {
            val networkError = NetworkError(
                error.errorString, "",
                error.httpStatus, handlerErrorLabelName
            )
            delegate?.onError(networkError)
        }
    }

    /**
     * Extracts the error message from network errors.
     *
     * @param error The base network error object
     * @return The error message string or empty string if no message is available
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        logDebug(TAG, "getAPIErrorMessage:$error")
        // A null error and a null errorString both give an empty message.
        return error?.errorString ?: ""
    }

    /**
     * Successfully processes the network response and updates app configuration.
     * If the response contains welcome offer data, it is saved to preferences.
     * Otherwise, falls back to asset-based configuration.
     *
     * @param res The successful network result containing the configuration data
     */
    override fun returnResult(res: BaseNetworkResult<AppWebMobileConfResponse>) {
        super.returnResult(res)
        // A null body is treated as a parsing failure rather than a success.
        res.outputContent?.let { webMobileDataList ->
            // Fetch and handle welcome offer configuration
            val welcomeOffer = webMobileDataList.welcomeOffer
            // The choice rests on v1 alone. If welcomeOffer is missing, the safe call passes null,
            // and the asset copy is stored instead of the network one.
            if (!GeoExt.isNull(welcomeOffer?.v1)) {
                logDebug(TAG, "fromWelcomeOfferAPI")
                //Get WelcomeOffer and set WelcomeOffer to AEMSupportPreferences
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                    .setAemWelcomeOfferPref(webMobileDataList.welcomeOffer)
            } else {
                //Get WelcomeOffer from Asset and set WelcomeOffer to AEMSupportPreferences
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).apply {
                    setAemWelcomeOfferPref(getAemWelcomeOfferFromAsset())
                }
            }
            // onSuccess runs in both branches, even when the stored offer came from the asset.
            delegate?.onSuccess(webMobileDataList)
            // Non-null result so a missing delegate is not treated as a parsing error
            Unit
        } ?: run {
            // Code 1002 with "parsingError" marks an empty body. The whole result is serialized
            // into the error log.
            val exception =
                NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            LogAdapter.error(TAG, exception.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            delegate?.onError(exception)
        }
        // This runs after the delegate callbacks on both the success and the empty-body paths.
        logDebug(TAG, "returnResult - $res")
    }

    /**
     * Loads and parses the fallback configuration from local assets.
     * This method is called when the network request fails or the response has no welcome offer.
     *
     * @return [WelcomeOffer?] containing the parsed configuration from assets
     */
    private fun getAemWelcomeOfferFromAsset(): WelcomeOffer? {
        // Parse configuration from local asset file
        val welcomeOfferResponse = Gson().fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "AemWebMobile.json",
            ),
            AppWebMobileConfResponse::class.java,
        )
        logDebug(TAG, "fromWelcomeOfferAsset: $welcomeOfferResponse")
        // Only the welcome offer is kept; the rest of the parsed asset response is dropped. A
        // missing asset parses to null, which gives no offer.
        return welcomeOfferResponse?.welcomeOffer
    }

    /**
     * Returns the label name used for error logging and tracking.
     * This helps in identifying the source of errors in logs.
     *
     * @return The error label string "HandlerAemWebMobile"
     */
    override fun getErrorLabelName(): String = TAG

    /**
     * Specifies the expected response type for JSON parsing.
     * Used by the network module for deserialization.
     *
     * @return The response class type [AppWebMobileConfResponse]
     */
    override fun getResponseType() = AppWebMobileConfResponse::class.java
}
