/*
 * Sends a user registration, an email check or a phone check through a handler object, and reports
 * the outcome in a LiveData of DataWrapper. Each public method builds its handler from four
 * things: a BaseDelegate callback, a URL joined from a base URL and an endpoint in
 * RegistrationSettings, headers, and a payload. It then calls startNwConnection with the settings'
 * logging flag and returns the LiveData that the callback posts to. The settings given to setup
 * are the only state the repository holds, and no results are kept between calls.
 */
package com.dornerel.authenticator.registration.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.registration.api.HandleEmailValidation
import com.dornerel.authenticator.registration.api.HandlePhoneNCCValidation
import com.dornerel.authenticator.registration.api.RegistrationHandler
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.registration.model.RegistrationRequest
import com.dornerel.authenticator.registration.model.RegistrationResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper

/**
 * The constructor is private, so instances come only from setup in the companion object, and each
 * instance holds one RegistrationSettings for every call.
 */
@Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
class RegistrationRepository private constructor(private val configuration: RegistrationSettings){

    /**
     * Callers may pass their own MutableLiveData to gather results on one observable, and that
     * same object is returned. On success the response body is dropped, so observers see SUCCESS
     * with null data.
     */
    @Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
    fun registerUser(liveData: MutableLiveData<DataWrapper<NetworkErrorWrapper>> = MutableLiveData(), registrationData: RegistrationRequest):LiveData<DataWrapper<NetworkErrorWrapper>>{
        // The URL is plain concatenation with no separator added: a base ending in "x/" and an
        // endpoint "register" give "x/register". The payload is registrationData, and the headers
        // come unchanged from the settings.
        RegistrationHandler(object : BaseDelegate<RegistrationResponse> {
            override fun onSuccess(response: RegistrationResponse?) {
                val dataWrapper =
                    DataWrapper<NetworkErrorWrapper>(null, DataWrapper.STATUS.SUCCESS)
                liveData.postValue(dataWrapper)
            }

            override fun onError(error: NetworkErrorWrapper?) {
                // On failure the NetworkErrorWrapper itself is the data. Its errorString and
                // errorCode become the message and code, each falling back to an empty string when
                // error is null.
                val dataWrapper = DataWrapper(
                    error,
                    DataWrapper.STATUS.FAILED,
                    error?.errorString ?: "",error?.errorCode ?: "")
                liveData.postValue(dataWrapper)
            }
        },configuration.registrationApiUrl + configuration.registrationEndpoint, configuration.registrationHeaders, registrationData,configuration).startNwConnection(configuration.loggingEnabled)
        return liveData
    }

    /**
     * For the email check, the headers are rebuilt on each call with the address added, and the
     * address is also passed as the handler's payload.
     */
    @Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
    fun validateEmailSync(liveData: MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> = MutableLiveData(), email: String):LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>>{
        HandleEmailValidation(
            object : BaseDelegate<RegistrationEmailNPhoneValidationResponse> {
                override fun onError(error: NetworkErrorWrapper?) {
                    // Unlike registerUser, a failed check carries null data, so only the message
                    // and code describe the error.
                    val dataWrapper = DataWrapper<RegistrationEmailNPhoneValidationResponse>(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error?.errorString ?: "",
                        error?.errorCode ?: ""
                    )
                    // Tagging the wrapper with the email lets an observer that shares one LiveData
                    // across several checks match each result to its address.
                    dataWrapper.id = email
                    liveData.postValue(dataWrapper)
                }

                override fun onSuccess(response: RegistrationEmailNPhoneValidationResponse?) {
                    val dataWrapper =
                        DataWrapper<RegistrationEmailNPhoneValidationResponse>(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        )
                    dataWrapper.id = email
                    liveData.postValue(dataWrapper)
                }
            }, configuration.validationApiUrl + configuration.emailValidationEndpoint,
            getEmailValidationHeaders(email),
            email
            , configuration
        ).startNwConnection(configuration.loggingEnabled)
        return liveData
    }

    /**
     * The phone check follows the same flow as the email check, except that the settings' phone
     * headers are used as they are, with no per-number header.
     */
    @Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
    fun validatePhoneSync(liveData: MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> = MutableLiveData(), phone: String):LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>>{
        HandlePhoneNCCValidation(
            object : BaseDelegate<RegistrationEmailNPhoneValidationResponse> {
                override fun onError(error: NetworkErrorWrapper?) {
                    val dataWrapper = DataWrapper<RegistrationEmailNPhoneValidationResponse>(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error?.errorString ?: "",
                        error?.errorCode ?: ""
                    )
                    dataWrapper.id = phone
                    liveData.postValue(dataWrapper)
                }

                override fun onSuccess(response: RegistrationEmailNPhoneValidationResponse?) {
                    val dataWrapper =
                        DataWrapper<RegistrationEmailNPhoneValidationResponse>(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        )
                    dataWrapper.id = phone
                    liveData.postValue(dataWrapper)
                }
            },
            configuration.validationApiUrl + configuration.phoneValidationEndpoint,
            configuration.phoneValidationHeaders,
            phone
            ,
            configuration
        ).startNwConnection(configuration.loggingEnabled)
        return liveData
    }

    /**
     * A copy of the settings' email validation headers with the email header added, so each
     * request carries only its own address and the settings' list stays as it was. A blank email
     * adds nothing.
     */
    private fun getEmailValidationHeaders(email: String): MutableList<Pair<String, String>> {
        val headers = configuration.emailValidationHeaders.toMutableList()
        // Whitespace-only input also counts as blank, so no header is added for it.
        if(email.isNotBlank()){
           headers.add(Pair(EMAIL_ADDRESS,email))
       }
       return headers
   }

    /**
     * Each single-argument overload passes a fresh MutableLiveData, so every call returns a new
     * observable holding only that call's result.
     */
    @Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
    fun registerUser(registrationData: RegistrationRequest): LiveData<DataWrapper<NetworkErrorWrapper>> {
        return registerUser(MutableLiveData(), registrationData)
    }
    @Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
    fun validateEmailSync(email: String): LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {
        return validateEmailSync(MutableLiveData(), email)
    }
    @Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
    fun validatePhoneSync(phone: String): LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {
        return validatePhoneSync(MutableLiveData(), phone)
    }
    companion object {
        /**
         * Header name under which getEmailValidationHeaders sends the email address.
         */
        const val EMAIL_ADDRESS  = "emailAddress"
        /**
         * Builds a new repository on every call; nothing is cached or shared between instances.
         */
        @Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
        fun setup(configuration: RegistrationSettings): RegistrationRepository  {
            return RegistrationRepository(configuration)
        }
    }
}
