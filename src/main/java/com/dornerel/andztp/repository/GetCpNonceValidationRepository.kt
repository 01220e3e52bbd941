/*
 * Issues two validation calls, one built from GetCpNonceValidationRequest and one from
 * GetCpNonceValidationRequestDelete, and both report a GetCpNonceValidationResponse. Each method
 * creates a fresh MutableLiveData, starts its handler with settings.isDeveloping, and returns.
 * onSuccess posts the result marked SUCCESS, and onError posts the HTTP status text and error
 * string marked FAILED. The two paths share nothing except settings, so a caller must observe the
 * LiveData returned by the call it made.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.GetCpNonceValidationRequest
import com.dornerel.andztp.model.GetCpNonceValidationRequestDelete
import com.dornerel.andztp.model.GetCpNonceValidationResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleGetCpNonceValidation
import com.dornerel.andztp.network.HandleGetCpNonceValidationDelete
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS.FAILED
import com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS

class GetCpNonceValidationRepository(private val settings: ZTPSettings) {

    fun fetchCpNonceValidation(request: GetCpNonceValidationRequest)
            : MutableLiveData<DataWrapper<GetCpNonceValidationResponse>> {
        val response = MutableLiveData<DataWrapper<GetCpNonceValidationResponse>>()

        HandleGetCpNonceValidation(object : BaseNetworkDelegate<GetCpNonceValidationResponse> {
            override fun onSuccess(result: GetCpNonceValidationResponse?) {
                val fetchCpNonceValidationResponse =
                        DataWrapper<GetCpNonceValidationResponse>()
                fetchCpNonceValidationResponse.data = result
                fetchCpNonceValidationResponse.status = SUCCESS
                // postValue defers delivery to the main thread, which allows the handler to call
                // back from any thread.
                response.postValue(fetchCpNonceValidationResponse)
            }

            override fun onError(error: BaseNetworkError?) {
                val fetchCpNonceValidationResponse =
                        DataWrapper<GetCpNonceValidationResponse>()
                // A 500 status becomes "500", and a missing error object yields the text "null".
                fetchCpNonceValidationResponse.errorCode = "" + error?.httpStatus
                fetchCpNonceValidationResponse.message = error?.errorString
                fetchCpNonceValidationResponse.status = FAILED
                response.postValue(fetchCpNonceValidationResponse)
            }

        }, request, settings).startNwConnection(settings.isDeveloping)


        // Observers receive a value only once one of the callbacks posts it.
        return response
    }

    /**
     * Differs from fetchCpNonceValidation only in its handler and request type. The response type
     * and the wrapping are identical, so observers can share handling code.
     */
    fun fetchCpNonceValidationDelete(requestDelete: GetCpNonceValidationRequestDelete)
            : MutableLiveData<DataWrapper<GetCpNonceValidationResponse>> {
        val response = MutableLiveData<DataWrapper<GetCpNonceValidationResponse>>()

        // Here the request is passed before settings, the reverse of the order used by
        // CardRepository's handlers.
        HandleGetCpNonceValidationDelete(object : BaseNetworkDelegate<GetCpNonceValidationResponse> {
            override fun onSuccess(result: GetCpNonceValidationResponse?) {
                val fetchCpNonceValidationResponse =
                        DataWrapper<GetCpNonceValidationResponse>()
                fetchCpNonceValidationResponse.data = result
                fetchCpNonceValidationResponse.status = SUCCESS
                response.postValue(fetchCpNonceValidationResponse)
            }

            override fun onError(error: BaseNetworkError?) {
                val fetchCpNonceValidationResponse =
                        DataWrapper<GetCpNonceValidationResponse>()
                fetchCpNonceValidationResponse.errorCode = "" + error?.httpStatus
                fetchCpNonceValidationResponse.message = error?.errorString
                fetchCpNonceValidationResponse.status = FAILED
                response.postValue(fetchCpNonceValidationResponse)
            }

        }, requestDelete, settings).startNwConnection(settings.isDeveloping)


        return response
    }

}
