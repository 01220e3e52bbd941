/*
 * Issues the getOTP and verifyOTP network calls, each reported through its own new
 * MutableLiveData. Both methods start their handler with settings.isDeveloping and return
 * immediately. The callbacks post a DataWrapper marked SUCCESS with the response, or FAILED with
 * the status text and error string. No state links the two calls, so the caller chooses when to
 * call verifyOTP after getOTP.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.GetOTPRequest
import com.dornerel.andztp.model.GetOTPResponse
import com.dornerel.andztp.model.OTPVerificationRequest
import com.dornerel.andztp.model.OTPVerificationResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleGetOTP
import com.dornerel.andztp.network.HandleVerifyOTP
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS.FAILED
import com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS

class OTPRepository(private val settings: ZTPSettings) {
    fun getOTP(request: GetOTPRequest): MutableLiveData<DataWrapper<GetOTPResponse>> {
        val otpResponse = MutableLiveData<DataWrapper<GetOTPResponse>>()

        HandleGetOTP(object : BaseNetworkDelegate<GetOTPResponse> {
            override fun onSuccess(response: GetOTPResponse?) {
                val getOTPResponse = DataWrapper<GetOTPResponse>()
                getOTPResponse.data = response
                getOTPResponse.status = SUCCESS
                // postValue defers delivery to the main thread; only the latest of several quick
                // posts reaches observers.
                otpResponse.postValue(getOTPResponse)
            }

            override fun onError(error: BaseNetworkError?) {
                val getOTPResponse = DataWrapper<GetOTPResponse>()
                // An httpStatus of 401 yields "401", and a null error yields "null"; data stays
                // unset.
                getOTPResponse.errorCode = "" + error?.httpStatus
                getOTPResponse.message = error?.errorString
                getOTPResponse.status = FAILED
                otpResponse.postValue(getOTPResponse)
            }

        }, settings, request).startNwConnection(settings.isDeveloping)


        return otpResponse
    }

    /**
     * Arguments go settings first, then request, the same order getOTP uses.
     */
    fun verifyOTP(request: OTPVerificationRequest): MutableLiveData<DataWrapper<OTPVerificationResponse>> {
        val otpVerificationResponse = MutableLiveData<DataWrapper<OTPVerificationResponse>>()
        HandleVerifyOTP(object : BaseNetworkDelegate<OTPVerificationResponse> {
            override fun onSuccess(response: OTPVerificationResponse?) {
                val getOTPVerificationResponse = DataWrapper<OTPVerificationResponse>()
                getOTPVerificationResponse.data = response
                getOTPVerificationResponse.status = SUCCESS
                otpVerificationResponse.postValue(getOTPVerificationResponse)
            }

            override fun onError(error: BaseNetworkError?) {
                val getOTPVerificationResponse = DataWrapper<OTPVerificationResponse>()
                getOTPVerificationResponse.errorCode = "" + error?.httpStatus
                getOTPVerificationResponse.message = error?.errorString
                getOTPVerificationResponse.status = FAILED
                otpVerificationResponse.postValue(getOTPVerificationResponse)
            }

        }, settings, request).startNwConnection(settings.isDeveloping)

        // Returned without a value, it is filled only when one of the callbacks posts.
        return otpVerificationResponse
    }
}
