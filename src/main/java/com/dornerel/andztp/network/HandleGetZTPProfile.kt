/*
 * Describes the profile lookup to NWHandler as a POST whose body is the request serialised to
 * JSON. The URL is chosen by banner, and the subscription key is added to the generic headers. The
 * parsed answer or the error goes straight to the delegate, which the repository uses to post
 * LiveData.
 */
package com.dornerel.andztp.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.GetZTPProfileResponse
import com.dornerel.andztp.model.ZTPProfileRequest
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/** Posts the ZTP profile request for the banner. */
internal class HandleGetZTPProfile(
    private val delegate: BaseNetworkDelegate<GetZTPProfileResponse>,
    private val settings: ZTPSettings,
    private val request: ZTPProfileRequest
) : NWHandler<GetZTPProfileResponse>() {
    override fun getResponseType(): Class<GetZTPProfileResponse> = GetZTPProfileResponse::class.java

    /**
     * The environment builds the URL from the banner name, so each banner has its own profile
     * endpoint.
     */
    override fun getUrl(): String = settings.environment.getZTPProfile(settings.bannerName)

    override fun getHeaders(): MutableList<Pair<String, String>> =
        Utils.getGenericHeaders(settings).also {
            it.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)
        }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Serialises the request passed in to the constructor each time the body is asked for, with
     * its property names as the JSON keys.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    /**
     * The simple class name labels errors from this call apart from those of the other handlers.
     */
    override fun getErrorLabelName(): String = HandleGetZTPProfile::class.java.simpleName

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetZTPProfileResponse>) {
        // onSuccess accepts null, so a missing body still arrives as a success and the delegate
        // must check for it.
        delegate.onSuccess(res.outputContent)
    }
}
