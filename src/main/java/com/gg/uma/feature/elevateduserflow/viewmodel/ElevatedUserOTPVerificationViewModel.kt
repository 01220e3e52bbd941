package com.gg.uma.feature.elevateduserflow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

/**
 * The code check of the elevated-user and profile-completion flows (elevated_user_otp_layout,
 * UserProfileCompleteFragment): sends the code the user typed, with the marketing consent chosen
 * on the screen, to the customer service ([verifyOtp]) and hands the answer to the screen through
 * [verifyOtpResponseLiveData]; [callReinstateApi] puts back the contact the user had before
 * leaving without verifying.
 */
class ElevatedUserOTPVerificationViewModel : BaseViewModel() {

    private var marketingConsentStatus: String = ""

    private val _verifyOtpResponseLiveData = MutableLiveData<DataWrapper<PPMobileVerifyOtpResponse>>()
    val verifyOtpResponseLiveData: LiveData<DataWrapper<PPMobileVerifyOtpResponse>> get() = _verifyOtpResponseLiveData

    private val _reinstateLiveData = MutableLiveData<DataWrapper<PPMobileOtpResponse>>()
    val reinstateLiveData: LiveData<DataWrapper<PPMobileOtpResponse>> get() = _reinstateLiveData

    /** The marketing consent choice (accept / decline) sent with the code. */
    fun setMarketingConsentStatus(status: String) {
        marketingConsentStatus = status
    }

    fun getMarketingConsentStatus(): String = marketingConsentStatus

    /**
     * Checks the code of [mobileVerifyRequestBody] for the factor [factorId] of [customerId]. When
     * [isElevatedUserMboxValue] is set the answer also tells whether the points were allocated.
     */
    fun verifyOtp(
        mobileVerifyRequestBody: PPMobileVerifyRequestBody,
        factorId: String,
        customerId: String,
        isElevatedUserMboxValue: Boolean,
    ) {
        NetworkFactory.getUcaFactoryInstance().setCallBack(delegate<PPMobileVerifyOtpResponse>(
            onSuccess = { _verifyOtpResponseLiveData.value = DataWrapper(data = it, status = DataWrapper.STATUS.SUCCESS) },
            onError = { _verifyOtpResponseLiveData.value = it },
        )).requestVerifyOtp(mobileVerifyRequestBody, customerId, factorId, isElevatedUserMboxValue).startNwConnection()
    }

    /** Puts back the previous contact of [customerId] for the factor type [factorType] (e.g. "sms"). */
    fun callReinstateApi(customerId: String, factorType: String) {
        NetworkFactory.getUcaFactoryInstance().setCallBack(delegate<PPMobileOtpResponse>(
            onSuccess = { _reinstateLiveData.value = DataWrapper(data = it, status = DataWrapper.STATUS.SUCCESS) },
            onError = { _reinstateLiveData.value = it },
        )).callPhoneNumberReinstateApi(customerId, factorType).startNwConnection()
    }

    private fun <T> delegate(
        onSuccess: (T) -> Unit,
        onError: (DataWrapper<T>) -> Unit,
    ): NWHandlerBaseNetworkModule.Delegate<T> =
        object : NWHandlerBaseNetworkModule.Delegate<T>, ExternalNWDelegate {
            override fun onSuccess(response: T) = onSuccess(response)

            override fun onError(error: NetworkError) = onError(
                DataWrapper(status = DataWrapper.STATUS.FAILED, message = error.serverErrorMessage, errorCode = error.errorCode)
            )
        }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ElevatedUserOTPVerificationViewModel() as T
    }
}
