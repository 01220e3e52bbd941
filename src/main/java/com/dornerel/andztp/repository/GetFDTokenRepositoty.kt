/*
 * Sends an FDTokenRequest and returns a MutableLiveData that later holds one DataWrapper: either
 * the response with SUCCESS, or the HTTP status text and error string with FAILED. Nothing is
 * cached, so every call starts a new request.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.FDTokenRequest
import com.dornerel.andztp.model.FDTokenResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleFDToken
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS.FAILED
import com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS

class GetFDTokenRepositoty(private val settings: ZTPSettings) {

    fun fetchFDToken(request: FDTokenRequest): MutableLiveData<DataWrapper<FDTokenResponse>> {
        val fetchFDTokenResponse = MutableLiveData<DataWrapper<FDTokenResponse>>()

        HandleFDToken(object : BaseNetworkDelegate<FDTokenResponse> {
            override fun onSuccess(response: FDTokenResponse?) {
                val fdTokenResponse = DataWrapper<FDTokenResponse>()
                fdTokenResponse.data = response
                // A null response still counts as success and leaves data null.
                fdTokenResponse.status = SUCCESS
                fetchFDTokenResponse.postValue(fdTokenResponse)
            }

            override fun onError(error: BaseNetworkError?) {
                val fdTokenResponse = DataWrapper<FDTokenResponse>()
                // For example, status 403 is stored as "403", and a null error is stored as
                // "null".
                fdTokenResponse.errorCode = "" + error?.httpStatus
                fdTokenResponse.message = error?.errorString
                fdTokenResponse.status = FAILED
                fetchFDTokenResponse.postValue(fdTokenResponse)
            }

        }, request, settings).startNwConnection(settings.isDeveloping)


        return fetchFDTokenResponse
    }
}
