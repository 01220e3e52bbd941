/*
 * Submits a PdxRequest as a POST to /immunizationform, giving PharmacyHandlerBase the endpoint,
 * method, JSON body and response class through these overrides. The body is serialized with Gson
 * each time getRequestData is called. Failures go back to the delegate as a NetworkErrorWrapper.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.PdxRequest
import com.dornerel.pharmacy.model.PdxResponse

const val RX_MSCRIPTS_ERROR_ERR_CODE = "Rx-Msc"

/**
 * Use this class to handle MSc API call to submit the immunization form
 */
class HandlePdxData(
    private val nwConfig: NetworkConfig<Parcelable>,
    private val requestBody: PdxRequest,
    private val suspendedDelegate: SuspendedDelegate<PdxResponse>
) : PharmacyHandlerBase<PdxResponse>(nwConfig, suspendedDelegate) {

    override fun getEndPoint(): String = "/immunizationform"

    override fun getResponseType(): Class<PdxResponse> = PdxResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String = Gson().toJson(requestBody)

    /**
     * Runs the base error handling first, then passes the delegate a wrapper whose errorCode is
     * the HTTP status as text and whose message is the raw error string; for example, status 404
     * gives errorCode "404".
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        super.returnSuspendedError(error)
        suspendedDelegate.onError(
            NetworkErrorWrapper(
                message = error.errorString,
                errorCode = error.httpStatus.toString(),
                httpStatus = error.httpStatus
            ).apply {
                // Labels the wrapper with errorLabelName before it reaches the delegate.
                tag = errorLabelName
            }
        )
    }
}
