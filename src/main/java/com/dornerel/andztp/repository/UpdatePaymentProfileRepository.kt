/*
 * Calls the update payment profile endpoint and returns a LiveData that is filled once the handler
 * reports back. Success stores the possibly null response with SUCCESS, while failure stores the
 * HTTP status as text and the error message with FAILED.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.UpdatePaymentProfileRequest
import com.dornerel.andztp.model.UpdatePaymentProfileResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleUpdatePaymentProfile
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

/**
 * perform call to end point update payment profile
 */
internal class UpdatePaymentProfileRepository(private val settings: ZTPSettings) {
    fun fetchUpdatePaymentProfile(request: UpdatePaymentProfileRequest): MutableLiveData<DataWrapper<UpdatePaymentProfileResponse>> {
        val data = MutableLiveData<DataWrapper<UpdatePaymentProfileResponse>>()
        // This handler takes the request before the settings, and startNwConnection receives the
        // developing flag from the settings.
        HandleUpdatePaymentProfile(object : BaseNetworkDelegate<UpdatePaymentProfileResponse?> {
            override fun onSuccess(response: UpdatePaymentProfileResponse?) {
                val wrapper = DataWrapper<UpdatePaymentProfileResponse>()
                wrapper.data = response
                wrapper.status = DataWrapper.STATUS.SUCCESS
                data.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<UpdatePaymentProfileResponse>()
                // For example, an HTTP status of 404 becomes errorCode "404", while a null error
                // gives "null" and a null message.
                wrapper.errorCode = "" + error?.httpStatus
                wrapper.message = error?.errorString
                wrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(wrapper)
            }
        }, request, settings).startNwConnection(settings.isDeveloping)
        return data
    }
}
