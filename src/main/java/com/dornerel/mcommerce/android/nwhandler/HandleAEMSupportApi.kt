/*
 * Fetches a fixed settings JSON file from the banner host and passes the parsed AEMSupportModel to
 * the delegate's onSuccess. When there is no output, it logs a JSON-parse NetworkError carrying
 * the HTTP status and sends it to onError instead.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.AEMSupportModel
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HandleAEMSupportApi(val delegate: Delegate<AEMSupportModel>? = null) : NWHandlerBaseNetworkModule<AEMSupportModel>(delegate) {

    companion object {
        private const val TAG = "HandleAEMSupportApi"
    }

    init {
        super.setExpectingAck(false)
    }

    override fun getUrl(): String {
        // The path is fixed, and only the banner host changes with the server environment.
        return Settings.getServerEnv().getBannerHost() + "/content/dam/data/mobile/settings/dugArrivalStores.json"
    }

    override fun returnResult(res: BaseNetworkResult<AEMSupportModel>) {
        res.getOutputContent()?.let { output ->
            delegate?.onSuccess(output)
        } ?: run {
            // With no delegate set, a failed parse is neither logged nor reported.
            delegate?.let { delegate ->
                val networkError = NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode(),
                    NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage(),
                    res.getHttpStatusCode(), getHandlerErrorLabelName()
                )
                LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(res), "returnResult"), true)
                delegate.onError(networkError)
            }
        }
    }

    /**
     * Every error maps to the same service-problem message, and the error body is never read.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?) = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage()

    override fun getResponseType(): Class<AEMSupportModel> {
        return AEMSupportModel::class.java
    }
}
