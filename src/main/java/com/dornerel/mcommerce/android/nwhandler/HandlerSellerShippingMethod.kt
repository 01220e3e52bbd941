/*
 * Fetches the sellers and shipping methods available for a zipcode from the preload endpoint and
 * hands the parsed result to an optional delegate. The request always sends a fixed Los Angeles
 * time zone and merges common headers with the environment's subscription key. returnResult sends
 * both an empty shipMethods list and a null body through returnError. returnError turns the
 * EMPTY_RESPONSE case into a success carrying an empty ShipMethodsResponse, so callers see
 * onSuccess rather than onError when no methods exist.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

/**
 * The delegate is held and called directly by this class; a null delegate drops both results and
 * errors.
 */
class HandlerSellerShippingMethod(private val zipcode: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ShipMethodsResponse>?): NWHandlerBaseNetworkModule<ShipMethodsResponse>() {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // A fresh list is built here, so no mutability cast on the base headers is needed.
        mutableListOf<Pair<String, String>>().apply {
            addAll(commonHeaders())
            add("Ocp-Apim-Subscription-Key" to Settings.getServerEnv().aemEnv.subscriptionKey)
        }.let {
            return it
        }
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().aemEnv.xapiBaseUrl + "/preload/webpreload/sellerAndShippingMethods"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        (super.getQueryParameters().ifEmpty { mutableListOf() } as MutableList<Pair<String, String>>).apply {
            add("zipcode" to zipcode)
            // The time zone is the same for every zipcode.
            add("timeZone" to "America/Los_Angeles")
        }.let {
            return it
        }
    }

    override fun returnError(error: BaseNetworkError) {
        // Every error is logged and reported, including the empty-response case that ends in
        // onSuccess.
        LogAdapter.error("HandleFetchSellerList", "ShipMethodsResponse ${error.httpStatus} ${error.errorString} " +
            "- returnSuspendedError", report = true)
        val networkError = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )

        // Example: an empty shipMethods list from returnResult arrives here as EMPTY_RESPONSE and
        // yields onSuccess with a default ShipMethodsResponse.
        if (error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)) {
            delegate?.onSuccess(ShipMethodsResponse())
        } else {
            delegate?.onError(networkError)
        }
    }

    override fun returnResult(res: BaseNetworkResult<ShipMethodsResponse>) {
        res.outputContent?.let {
            when {
                it.shipMethods.isEmpty() -> {
                    val error = BaseNetworkError(BaseNetworkError.EMPTY_RESPONSE,
                        BaseNetworkError.EMPTY_RESPONSE_CODE)
                    returnError(error)
                }
                else -> {
                    delegate?.onSuccess(it)
                }
            }
        } ?: kotlin.run {
            // A null body reuses the result's own error string and status, so it reaches onError
            // unless that string equals EMPTY_RESPONSE.
            val error = BaseNetworkError(res.error.errorString,
                res.error.httpStatus)
            returnError(error)
        }
    }

    override fun getErrorLabelName(): String {
        return "HandleFetchSellerList"
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(pageName,
            "APPD",
            "sellerAndShippingMethods",
            null,
            null,
            "Catalog")
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Returns the raw error string unparsed, or "" when the error or string is null.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        // The error code is always empty for this handler.
        return ""
    }

    override fun getResponseType(): Class<ShipMethodsResponse> {
        return ShipMethodsResponse::class.java
    }
}
