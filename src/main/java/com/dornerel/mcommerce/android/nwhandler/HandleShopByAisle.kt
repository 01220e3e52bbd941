/*
 * Requests the store aisle hierarchy through the BloomReach base handler, on the personalized
 * "p13n" endpoint. Headers are the common set plus the personalized subscription key. The
 * household id is sent as a query parameter when one is stored. A response is valid only when
 * departments is non-null, and API errors are logged and returned as a status-and-body string.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private const val TAG = "HandleShopByAisle"
private const val AISLES_END_POINT_V1 = "/xapi/v1/aisles/store-hierarchy"
/**
 * The %s slot is filled in getEndPoint, producing "/xapi/p13n/store-hierarchy".
 */
private const val END_POINT = "/xapi/%s/store-hierarchy"

class HandleShopByAisle(
    delegate: Delegate<ShopByAisleResponse>? = null,
    suspendedDelegate: SuspendedDelegate<ShopByAisleResponse>? = null
) :
    HandleBloomReachBase<ShopByAisleResponse>(suspendedDelegate, delegate) {

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Nulls print literally, e.g. status 500 with no body gives "Error code: 500 message:
        // null".
        val message = "Error code: ${error?.httpStatus} message: ${error?.errorString}"
        LogAdapter.error(TAG, message)
        return message
    }

    override fun getEndPoint(): String = String.format(END_POINT, "p13n")

    /**
     * Returns an empty list, so this handler contributes no additional parameters.
     */
    override fun getAdditionalParameters(): ArrayList<Pair<String, String>> = arrayListOf()

    override fun getHeaders(): List<Pair<String, String>> {
        // Builds a new list from the common headers; no auth headers are included, only the
        // personalized key.
        val headers = ArrayList(commonHeaders())
        headers.add(
            Pair(
                HDR.APIM_KEY.toString(),
                Settings.serverEnv.bloomReachEnv.personalizedSubscriptionKey
            )
        )
        return headers
    }

    override fun isValidResponse(response: ShopByAisleResponse?): Boolean = response?.departments != null

    override fun getQueryParameters(): List<Pair<String, String>> {
        // The cast requires the base to return an ArrayList, otherwise it throws
        // ClassCastException; the hhid is added to that list in place.
        val params = super.getQueryParameters() as ArrayList<Pair<String, String>>
        val hhid = UserPreferences(Settings.GetSingltone().appContext).hhid
        // Adds hhid only when the stored value is non-null and non-empty; the value is then read
        // again from preferences for the parameter.
        if (!hhid.isNullOrEmpty()) {
            params.add(Pair("hhid", UserPreferences(Settings.GetSingltone().appContext).hhid ?: ""))
        }
        return params
    }

    override fun getResponseType(): Class<ShopByAisleResponse> {
        return ShopByAisleResponse::class.java
    }
}
