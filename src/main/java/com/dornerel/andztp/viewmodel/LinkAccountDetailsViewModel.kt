/*
 * Drives a bank-account linking screen. It exposes bindable heading, text, progress and error
 * fields, plus an event LiveData for clicks and progress. fetchFDToken asks a repository for a
 * token and passes the security block of a good answer to initCPSDK. initCPSDK builds ACH and CP
 * configurations from the environment settings and that block, then starts the CPSDK enrollment
 * workflow on the caller's activity. A failure at either stage hides progress and shows the
 * service-problem text through showError and errorString; fetchCpNonceValidation handles its own
 * answers the same way.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obrelia.cpsdk.external.ACHConfiguration
import com.obrelia.cpsdk.external.CPConfiguration
import com.obrelia.cpsdk.external.CPSDK
import com.obrelia.cpsdk.external.CPSDKError
import com.obrelia.cpsdk.external.ConfigurationCallback
import com.obrelia.cpsdk.external.EnrollmentRequest
import com.obrelia.cpsdk.external.PWMBEnrollment
import com.google.gson.Gson
import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.andztp.model.FDTokenRequest
import com.dornerel.andztp.model.FDTokenResponse
import com.dornerel.andztp.model.GetCpNonceValidationRequest
import com.dornerel.andztp.model.GetCpNonceValidationResponse
import com.dornerel.andztp.model.Security
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.repository.GetCpNonceValidationRepository
import com.dornerel.andztp.repository.GetFDTokenRepositoty
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper
import java.util.HashMap

class LinkAccountDetailsViewModel(
    val settings: ZTPSettings,
    application: Application
) : BaseObservableViewModel(application) {
    private val tag = "LinkAccountDetailsViewModel"

    @get:Bindable
    var heading: String = application.getString(R.string.ztp_link_bank_account)
        set(value) {
            if (field != value) {
                field = value
            }
            // The change check guards only the assignment, so observers are notified on every set.
            // The other bindable setters here do the same.
            notifyPropertyChanged(BR.heading)
        }

    @get:Bindable
    var subText: String = application.getString(R.string.ztp_otp_details).replace("@title", settings.title)
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.subText)
        }

    @get:Bindable
    var linkColor: Int = R.color.ztp_link_color
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.linkColor)
        }

    @get:Bindable
    var showProgress: Boolean = false
        set(value) {
            if (field != value) { field = value }
            notifyPropertyChanged(BR.showProgress)
        }

    @get:Bindable
    var errorString: String = application.getString(R.string.ztp_no_receipts)
        set(value) {
            if(field != value) {field = value}
            notifyPropertyChanged(BR.errorString)
        }

    @get:Bindable
    var showError: Boolean = false
        set(value) {
            if(field != value) { field = value }
            notifyPropertyChanged(BR.showError)
        }

    /**
     * Clicks are written with value on the main thread, while progress changes use postValue.
     */
    val event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    private val getFDTokenRepository = GetFDTokenRepositoty(settings)
    private val getCpNonceValidationRequest = GetCpNonceValidationRepository(settings)

    fun onOkClicked() {
        this.event.value = CALLBACK.OK
    }

    fun onSecurityLearnMoreClicked() {
        this.event.value = CALLBACK.LEARN_MORE_SECURE
    }

    fun onOTPLearnMoreClicked() {
        this.event.value = CALLBACK.LEARN_MORE_OTP
    }

    fun onPrivacyPolicyClicked() {
        this.event.value = CALLBACK.TERMS
    }


    // FD Token API
    fun fetchFDToken(activity: AppCompatActivity, request: FDTokenRequest) {

        // postValue delivers asynchronously, while showProgress updates immediately. HIDE_PROGRESS
        // comes later, from a failed token answer or the SDK callbacks in initCPSDK.
        event.postValue(CALLBACK.SHOW_PROGRESS)
        this.showProgress = true

        getFDTokenRepository.fetchFDToken(request).observeForever(object :
            Observer<DataWrapper<FDTokenResponse>> {
            override fun onChanged(response: DataWrapper<FDTokenResponse>) {
                // The progress flag clears on any reply, but the SHOW_PROGRESS event stays in
                // effect until a later HIDE_PROGRESS.
                this@LinkAccountDetailsViewModel.showProgress = false

                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    // A success with no data only hides progress. A success without a security
                    // block also shows the error.
                    response.data?.let {
                        if (it.security != null) {
                            // The activity is kept for the SDK callback, which starts the
                            // enrollment workflow on it.
                            initCPSDK(activity,it.security)
                            ZTPLogger.print("message TEST")
                        } else {
                            ZTPLogger.print(response)
                            event.postValue(CALLBACK.HIDE_PROGRESS)
                            this@LinkAccountDetailsViewModel.showError = true
                            this@LinkAccountDetailsViewModel.errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                        }
                    } ?: event.postValue(CALLBACK.HIDE_PROGRESS)
                }
                else {
                    ZTPLogger.print(response)
                    event.postValue(CALLBACK.HIDE_PROGRESS)
                    this@LinkAccountDetailsViewModel.showError = true
                    this@LinkAccountDetailsViewModel.errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                }
            }
        })
    }
    private fun initCPSDK(activity: AppCompatActivity, fdTokenResponse: Security) {
        // The service type is written to ZTPAuthPreferences before the SDK is created.
        ZTPAuthPreferences(getApplication()).serviceType = "bankenroll"
        val uPayEnvironment = settings.environment.uPayEnv

        // Creating Connect+/HCE ACHConfiguration
        val paymentApiKey = uPayEnvironment.connectPayApiKey
        val environment = uPayEnvironment.connectPayEnv

        // API key, secret and subscriber id come from the environment, and only the token id comes
        // from the response, with a missing id becoming "".
        val myACHConfig = ACHConfiguration(
            uPayEnvironment.connectPayApiKey,
            uPayEnvironment.connectPaySecret,
            uPayEnvironment.achSubscriberId,
            fdTokenResponse.tokenID ?: ""
        )
        val myCPSDK =
            CPSDK(paymentApiKey, environment, getApplication(), true, myACHConfig)


        val bannerKey =
            uPayEnvironment.fdConfigID.getBankEnrollmentBannerKey(settings.bannerName)
        // Creating a CP-CPSDK configuration object
        val myConfig = CPConfiguration(
            bannerKey,
            fdTokenResponse.fdCustomerId ?: "",
            fdTokenResponse.tokenID ?: "",
            fdTokenResponse.publicKey ?: "",
            uPayEnvironment.connectPayApiKey,
            null
        )

        // The enrollment request is made by turning a one-entry map into JSON and parsing it back
        // as EnrollmentRequest. The map key must therefore match the JSON field name Gson reads
        // for that class, or the number is lost.
        val gsonObj=Gson()
        val map = HashMap<String,String>()
        map.put("connectPayPaymentNumber",settings.connectPayNumber ?: "")
        var configCallback : ConfigurationCallback<PWMBEnrollment> = object : ConfigurationCallback<PWMBEnrollment>() {
            override fun onSuccess(workflow: PWMBEnrollment) {
                // The CPSDK has initialized the payload successfully
                // The workflow returned here is ready to start
                workflow.start(activity)
                event.postValue(CALLBACK.HIDE_PROGRESS)
            }

            // A failure hides progress, logs the message and code, and shows the service-problem error.
            override fun onError(sdkError : CPSDKError) {
                // Error initializing the CPSDK payload
                event.postValue(CALLBACK.HIDE_PROGRESS)
                ZTPLogger.print(sdkError.message+sdkError.code)
                this@LinkAccountDetailsViewModel.showError = true
                this@LinkAccountDetailsViewModel.errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
            }
        }
        // The outcome arrives only through configCallback: onSuccess with a workflow ready to
        // start, or onError.
        myCPSDK.pwmbEnrollment(myConfig,gsonObj.fromJson<EnrollmentRequest>(gsonObj.toJson(map),
            EnrollmentRequest::class.java),configCallback)
    }

    private fun fetchCpNonceValidation(request: GetCpNonceValidationRequest) {
        // Unlike fetchFDToken, this posts no progress events and only toggles the showProgress
        // flag.
        this.showProgress = true
        getCpNonceValidationRequest.fetchCpNonceValidation(request).observeForever(object :
            Observer<DataWrapper<GetCpNonceValidationResponse>> {
            override fun onChanged(response: DataWrapper<GetCpNonceValidationResponse>) {
                this@LinkAccountDetailsViewModel.showProgress = false
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                   // A reply with an ack is only logged. A reply without one shows the error. A
                   // success with no data only clears progress.
                   response.data?.let{
                       if (it.ack!=null) {
                           ZTPLogger.debug(tag, "MoveToPayFragment")
                           ZTPLogger.print("message TEST")
                           ZTPLogger.println("other message TEST")
                           ZTPLogger.debug(tag, "ShowBottomSheet")
                           ZTPLogger.print("message")
                           ZTPLogger.println("other message")
                       } else {
                           ZTPLogger.debug(tag, "ERROR1")
                           ZTPLogger.print(response.message)
                           ZTPLogger.println(response)
                           ZTPLogger.print("ERROR1")
                           ZTPLogger.println("ERROR1")
                           this@LinkAccountDetailsViewModel.showError = true
                           this@LinkAccountDetailsViewModel.errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                       }
                   }
                } else {
                    ZTPLogger.debug(tag, "ERROR2")
                    ZTPLogger.print(response)
                    ZTPLogger.println(response.message)
                    ZTPLogger.print("ERROR2")
                    ZTPLogger.println("ERROR2")
                    this@LinkAccountDetailsViewModel.showError = true
                    this@LinkAccountDetailsViewModel.errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                }
            }

        })
    }

    enum class CALLBACK {
        /**
         * Clicks map one to one onto OK, the two LEARN_MORE values and TERMS, and the progress
         * values come from the token and SDK flow.
         */
        NONE, OK, LEARN_MORE_SECURE, LEARN_MORE_OTP, TERMS, SHOW_PROGRESS, HIDE_PROGRESS
    }

    class Factory(
        private val settings: ZTPSettings,
        private val application: Application
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and the cast is unchecked, so only requests for this class get a
         * usable instance.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            LinkAccountDetailsViewModel(settings, application) as T
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["application", "text_color"], requireAll = true)
        fun setTextColor(view: TextView, application: Application, color: Int) {
            view.setTextColor(ContextCompat.getColor(application, color))
        }
    }

}
