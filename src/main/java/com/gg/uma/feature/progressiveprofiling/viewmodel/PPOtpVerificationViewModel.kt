package com.gg.uma.feature.progressiveprofiling.viewmodel

import android.os.CountDownTimer
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.model.PPResendOtpResponse
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils

/**
 * The code-entry step of progressive profiling (fragment_pp_otp_verification): the shopper types
 * the one-time code sent to the new phone number (or email, [isFromEmailVerificationFlow]) and
 * the customer service verifies it ([verifyPPMobileOtp]). A new code can be asked for once the
 * 30-second wait is over ([callResendApi]); leaving without verifying reinstates the previous
 * number ([callReinstateApi]). Results reach the screen through the LiveData members.
 */
class PPOtpVerificationViewModel(
    private val userPreferences: UserPreferences,
) : BaseViewModel() {

    /** True while an email (not a phone number) is verified. */
    val isFromEmailVerificationFlow: Boolean = ProgressiveProfilingBaseFragment.isEmailVerificationFlow

    /** True when the shopper had no phone number / email yet (added, not changed). */
    val isAddPhoneNumberOrAddEmailFlow: Boolean =
        if (isFromEmailVerificationFlow) userPreferences.email.isEmpty() else userPreferences.phoneNumber.isEmpty()

    /** The phone number or email the code was sent to. */
    val userContactInfo = ObservableField<String>("")
    /** The "try a different number / email" link and its spoken text. */
    val userTypeValue = ObservableField<String>("")
    val userTypeValueDesc = ObservableField<String>("")

    private val mobileErrorShown = ObservableField<Boolean>(false)

    private var customerId: String = ""
    private var factorId: String = ""
    private var marketingConsentStatus: String = ""

    @get:Bindable
    var otpErrorMessage: String = ""
        private set

    @get:Bindable
    var progressBarShown: Boolean = false
        private set

    @get:Bindable
    var waitFor30Sec: Boolean = false
        private set

    @get:Bindable
    val showMarketingConsent: Boolean = true

    @get:Bindable
    var contentDescForMarketCommunicationCheckboxDescTxt: String = ""
        private set

    private val _announceResendEnable = MutableLiveData<Boolean>()
    /** False once the resend link is enabled again (the screen announces it). */
    val announceResendEnable: LiveData<Boolean> get() = _announceResendEnable

    private val _navigateToRewardsLiveData = MutableLiveData<Pair<Boolean, PPMobileVerifyOtpResponse?>>()
    /** The code was verified (true and the answer) or the answer was empty (false). */
    val navigateToRewardsLiveData: LiveData<Pair<Boolean, PPMobileVerifyOtpResponse?>> get() = _navigateToRewardsLiveData

    private val _phoneNumberReinstateLiveData = MutableLiveData<DataWrapper<PPMobileOtpResponse>>()
    val phoneNumberReinstateLiveData: LiveData<DataWrapper<PPMobileOtpResponse>> get() = _phoneNumberReinstateLiveData

    private val verifyErrorLiveData = MutableLiveData<DataWrapper<PPMobileVerifyOtpResponse>>()
    private val resendErrorLiveData = MutableLiveData<DataWrapper<PPResendOtpResponse>>()

    private var resendTimer: CountDownTimer? = null

    /** The failed code checks (server code and message). */
    fun isErrorMsg(): LiveData<DataWrapper<PPMobileVerifyOtpResponse>> = verifyErrorLiveData

    /** The failed resend requests. */
    fun isResendApiErrorMsg(): LiveData<DataWrapper<PPResendOtpResponse>> = resendErrorLiveData

    /** The inline error under the code field. */
    fun isMobileErrorShown(): ObservableField<Boolean> = mobileErrorShown

    fun isProgressBarShown(): Boolean = progressBarShown

    fun setCustomerId(id: String) {
        customerId = id
    }

    fun setFactorId(id: String) {
        factorId = id
    }

    /** The marketing consent choice sent with the code (accept / decline). */
    fun setMarketingConsentStatus(status: String) {
        marketingConsentStatus = status
    }

    fun setOtpErrorMessage(message: String?) {
        otpErrorMessage = message.orEmpty()
        notifyPropertyChanged(BR.otpErrorMessage)
    }

    @Bindable
    fun getMarketingConsentTitle(): String =
        BannerUtils.getString(if (isFromEmailVerificationFlow) R.string.email_header else R.string.pp_sms_market_communication_checkbox_title)

    fun getMarketingConsentDescription(): String =
        BannerUtils.getString(
            if (isFromEmailVerificationFlow) R.string.pp_email_market_communication_checkbox_content
            else R.string.pp_sms_market_communication_checkbox_content
        )

    fun getSubTextMarketingConsent(): String =
        BannerUtils.getString(
            if (isFromEmailVerificationFlow) R.string.pp_email_market_communication_checkbox_sub_description
            else R.string.pp_sms_market_communication_checkbox_sub_description
        )

    /** Spoken text of the consent checkbox while its details are collapsed: the title alone. */
    fun setContentDescForCollapsedLearnMore() {
        contentDescForMarketCommunicationCheckboxDescTxt = getMarketingConsentTitle()
        notifyPropertyChanged(BR.contentDescForMarketCommunicationCheckboxDescTxt)
    }

    /** Spoken text of the expanded checkbox: the title and the consent's full text. */
    fun setContentDescForExpandedLearnMore() {
        contentDescForMarketCommunicationCheckboxDescTxt = getMarketingConsentTitle() + ", " + BannerUtils.getString(
            if (isFromEmailVerificationFlow) R.string.pp_email_market_communication_checkbox_content_desc
            else R.string.pp_sms_market_communication_checkbox_content_desc
        )
        notifyPropertyChanged(BR.contentDescForMarketCommunicationCheckboxDescTxt)
    }

    /** Sends [otp] for checking; an empty code is not sent. */
    fun verifyPPMobileOtp(otp: CharSequence?) {
        if (otp.isNullOrBlank()) return
        setProgress(true)
        val body = PPMobileVerifyRequestBody(otp)
        NetworkFactory.getUcaFactoryInstance().setCallBack(delegate<PPMobileVerifyOtpResponse>(
            onSuccess = { response ->
                setProgress(false)
                mobileErrorShown.set(false)
                _navigateToRewardsLiveData.value = Pair(true, response)
            },
            onError = { setProgress(false); verifyErrorLiveData.value = it },
        )).requestVerifyOtp(body, customerId, factorId, launchPointsAllocation()).startNwConnection()
    }

    /** Asks for a new code; the resend link waits 30 seconds before it can be used again. */
    fun callResendApi() {
        NetworkFactory.getUcaFactoryInstance().setCallBack(delegate<PPResendOtpResponse>(
            onSuccess = { },
            onError = { resendErrorLiveData.value = it },
        )).requestResendMobileOtp(customerId, factorId).startNwConnection()
    }

    /** Puts back the number the shopper had before this change (leaving without verifying). */
    fun callReinstateApi() {
        setProgress(true)
        val factorType = if (isFromEmailVerificationFlow) FACTOR_EMAIL else FACTOR_PHONE
        NetworkFactory.getUcaFactoryInstance().setCallBack(delegate<PPMobileOtpResponse>(
            onSuccess = { setProgress(false); _phoneNumberReinstateLiveData.value = DataWrapper(data = it, status = DataWrapper.STATUS.SUCCESS) },
            onError = { setProgress(false); _phoneNumberReinstateLiveData.value = DataWrapper(status = DataWrapper.STATUS.FAILED, message = it.message, errorCode = it.errorCode) },
        )).callPhoneNumberReinstateApi(customerId, factorType).startNwConnection()
    }

    /** Starts the 30-second wait of the resend link. */
    fun setResendCodeAPIWaitTimer() {
        resendTimer?.cancel()
        setWaitFor30Sec(true)
        resendTimer = object : CountDownTimer(RESEND_WAIT_MS, RESEND_WAIT_MS) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                setWaitFor30Sec(false)
                _announceResendEnable.value = false
            }
        }.start()
    }

    /**
     * True when the points-allocation sheet should follow the verification: the code was
     * verified and the shopper added (not changed) the phone number or email.
     */
    fun launchPointsAllocationBottomSheet(response: PPMobileVerifyOtpResponse?, isAddIdentityFlow: Boolean): Boolean =
        response != null && isAddIdentityFlow

    /**
     * Records that the phone number (or, in the email flow, the email) of [profile] is verified;
     * no profile in the answer changes nothing.
     */
    fun updateIdentityVerificationStatus(profile: PPMobileVerifyOtpResponse.VerifiedProfile?) {
        if (profile == null) return
        if (isFromEmailVerificationFlow) userPreferences.isEmailFactorVerified = true
        else userPreferences.isPhoneFactorVerified = true
    }

    /** Back from the code entry. */
    fun onBackPressed() {
        resendTimer?.cancel()
        setProgress(false)
    }

    override fun onCleared() {
        resendTimer?.cancel()
        super.onCleared()
    }

    private fun launchPointsAllocation(): Boolean = ProgressiveProfilingBaseFragment.launchPointsAllocationBottomSheet

    private fun setProgress(shown: Boolean) {
        progressBarShown = shown
        notifyPropertyChanged(BR.progressBarShown)
    }

    private fun setWaitFor30Sec(wait: Boolean) {
        waitFor30Sec = wait
        notifyPropertyChanged(BR.waitFor30Sec)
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

    class Factory(private val userPreferences: UserPreferences) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PPOtpVerificationViewModel(userPreferences) as T
    }

    companion object {
        const val FACTOR_PHONE = "phone"
        const val FACTOR_EMAIL = "email"
        private const val RESEND_WAIT_MS = 30_000L
    }
}
