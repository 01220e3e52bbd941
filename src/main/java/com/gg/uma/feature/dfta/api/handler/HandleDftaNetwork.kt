/*
 * Builds a POST request for zone content and reports the outcome to an optional delegate. The
 * overridden hooks supply the HTTP method, the URL, a JSON body made from the constructor values
 * plus the app banner, and the headers. Headers combine the base headers, the auth headers with
 * the bearer token copied into X-access-token, the zone environment headers and a v3 content type,
 * and then Authorization is removed. A result without content and a network error both become the
 * same service-problem NetworkError.
 */
package com.gg.uma.feature.dfta.api.handler

import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.dfta.api.request.DftaRequestData
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private const val END_POINT = "/xapi/dnfservice/content/mobile/getZone"

private const val DEFAULT_DFTA_SCREEN_NAME = "dnf"

private const val HEADER_CONTENT_TYPE_V3 = "application/vnd.safeway.v3+json"

private const val TAG = "HandleDftaNetwork"

private const val ERROR_LOG = "Error getting zone api for DFTA"

/**
 * [HandleDftaNetwork] is a class for making the AEM zone api call for DFTA
 */


class HandleDftaNetwork (
    val delegate: NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse>?,
    val zone: String? = null,
    val storeId: String?= null,
    val channel: String?= null
) : NWHandlerBaseNetworkModule<AEMParityZoneResponse>(delegate as ExternalNWDelegate?){
    /**
     * Read once when the instance is created, so a later change to the settings banner does not
     * reach this instance.
     */
    private var banner : String? = Settings.GetSingltone().appBanner.hostName

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }


    override fun getUrl(): String {
        return Settings.getServerEnv().xApiEnv.url + END_POINT
    }

    override fun getRequestData(): String {
        // Null constructor values become empty strings, but a null banner stays null, and the
        // screen name is always "dnf".
        return Gson().toJson(
            DftaRequestData(
                zone = this.zone.orEmpty(),
                screenName = DEFAULT_DFTA_SCREEN_NAME,
                banner = banner,
                storeId =  this.storeId.orEmpty(),
                channel = this.channel.orEmpty()
            ))
    }


    override fun getHeaders(): List<Pair<String, String>> {
        // Removing Authorization comes last so that it strips that header whatever source added
        // it, after its token has already been copied into X-access-token.
        val headers = super.getHeaders().orEmpty().toMutableList()
        // add the auth headers along with the X-access-token header
        headers.addAll(modifyAuthHeader())
        // add the aem headers
        headers.addAll(Settings.getServerEnv().aemZoneEnv.aemZoneHeaders)
        // add the content type header v3
        headers.add("Content-Type" to HEADER_CONTENT_TYPE_V3)
        // remove the Authorization header from the headers
        headers.removeAll { it.first.equals("Authorization", ignoreCase = true) }
        return headers
    }

    private fun modifyAuthHeader(): MutableList<Pair<String, String>> {
        // For example, "Authorization: Bearer abc" adds "X-access-token: abc". The replace ignores
        // case and removes every "Bearer " occurrence. With no Authorization header, nothing is
        // added.
        val headers = super.getAuthHeaders() as MutableList<Pair<String, String>>
        headers.firstOrNull { it.first.equals("Authorization", ignoreCase = true) }?.second?.let { token ->
            headers.add("X-access-token" to token.replace("Bearer ", "", ignoreCase = true))
        }
        return headers
    }

    override fun returnResult(res: BaseNetworkResult<AEMParityZoneResponse>) {
        // Non-null content goes to onSuccess and returns early. Otherwise an error is sent with
        // the result's HTTP status and a verbose log line is written.
        res.outputContent?.let {
            delegate?.onSuccess(it)
            return
        }
        delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                res.httpStatusCode,
                ERROR_LOG
            )
        )
        LogAdapter.verbose(TAG, ERROR_LOG)
    }


    override fun returnError(error: BaseNetworkError) {
        // Unlike returnResult, this path writes no log line and takes its status from the error's
        // httpStatus.
        delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                error.httpStatus,
                ERROR_LOG
            )
        )
    }
    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * The code hook and the message hook both return the same fixed text, whatever the error is.
     */
    override fun getAPIErrorCode(error: BaseNetworkError): String {
        return ERROR_LOG
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ERROR_LOG
    }

    override fun getResponseType(): Class<AEMParityZoneResponse> {
        return AEMParityZoneResponse::class.java
    }
}
