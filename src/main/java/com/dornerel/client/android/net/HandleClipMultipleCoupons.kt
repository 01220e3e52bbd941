/*
 * Supplies the parts of one multi-clip request through NWHandler overrides: the address, POST, a
 * header set rebuilt on each call, and a JSON body from the request object given at construction.
 * The outcome goes straight to the delegate. A result's output content goes to onSuccess, and an
 * error object goes to onError. No API error code or message is taken from the error.
 */
package com.dornerel.client.android.net

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.client.android.R
import com.dornerel.client.android.model.MultiClipCouponsResponse
import com.dornerel.client.android.model.MultiClipRequestObject
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.BaseNetworkDelegate
import java.util.Locale

private const val END_POINT = "xapi/offers/multiclip"

/**
 * Clips several offers in one POST. The body is the request object as JSON
 * ({"uid":..,"items":..,"hhid":..}); the reply lists the outcome per item.
 */
class HandleClipMultipleCoupons(
    private val delegate: BaseNetworkDelegate<MultiClipCouponsResponse>,
    private val multiClipRequestObject: MultiClipRequestObject
) : NWHandler<MultiClipCouponsResponse>() {

    override fun getResponseType(): Class<MultiClipCouponsResponse>? {
        return MultiClipCouponsResponse::class.java
    }

    override fun getUrl(): String {
        return AllURLs.COMPANION_OFFERS_URL + END_POINT
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * Same header set as the companion offers call; Authorization carries the token held when the
     * request starts.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        // The banner value is the brand_name string resource, lower-cased with the device's
        // default locale. Both it and the token are read again on each call.
        return listOf(
            "Content-Type" to "application/json",
            "X-SWY_BANNER" to GlobalSettings.getSingleton().appContext.resources.getString(R.string.brand_name).lowercase(Locale.getDefault()),
            "X-SWY_VERSION" to "1.1",
            "x-swy-application-type" to "native-mobile",
            "Authorization" to "Bearer ".plus(GlobalSettings.getSingleton().token),
        )
    }

    /**
     * Serialized anew on each call, so the body shows the request object as it is now.
     */
    override fun getRequestData(): String {
        return Gson().toJson(multiClipRequestObject)
    }

    override fun getErrorLabelName(): String {
        return HandleClipMultipleCoupons::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<MultiClipCouponsResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    /**
     * Both error details are empty strings whatever the error holds.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }
}
