/*
 * Runs reset-password network requests and reports each outcome through LiveData. Each public
 * method builds a ResetPasswordHandler from a ResetPasswordConfig and a BaseDelegate, then starts
 * it with the config's logging flag. The delegate turns success into a SUCCESS DataWrapper and
 * errors into a FAILED one carrying an error string and code, posted with postValue so callbacks
 * may arrive off the main thread. validateRecoveryToken hands back its LiveData, while
 * resetPassword and forgotPasswordOrExpiredPwLink fill a caller-supplied LiveData and return the
 * request's Job.
 */
package com.dornerel.authenticator.resetpassword.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.authenticator.resetpassword.api.ResetPasswordHandler
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper

import kotlinx.coroutines.Job

/**
 * Holds no state; every call builds its own delegate and handler, so concurrent requests never
 * share anything.
 */
@Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
class ResetPasswordRepository{

    @Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
    fun validateRecoveryToken(
        configData: ResetPasswordConfig,
        liveData: MutableLiveData<DataWrapper<ResetPasswordResponse>> = MutableLiveData()
    ): LiveData<DataWrapper<ResetPasswordResponse>> {

        // The anonymous delegate captures liveData, so whichever LiveData the caller passed (or
        // the default fresh one) receives the result.
        val nwHandler = ResetPasswordHandler(
            object : BaseDelegate<ResetPasswordResponse> {
                override fun onSuccess(response: ResetPasswordResponse) {
                    liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkErrorWrapper?) {
                    // A null error still posts a FAILED value, with an empty string for both
                    // message and code.
                    liveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString ?: "",
                            error?.errorCode ?: ""
                        )
                    )
                }
            },
            configData.serviceHost,
            configData.serviceHeaders,
            configData.httpMethods,
            ResetPasswordResponse::class.java,
            configData.requestData,
            configData.logger
        )

        // The Job returned here is dropped, so callers of this method learn the outcome only by
        // observing the returned LiveData.
        nwHandler.startNwConnection(configData.logging)

        return liveData
    }

    @Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
    fun validateRecoveryToken(
        configData: ResetPasswordConfig
    ): LiveData<DataWrapper<ResetPasswordResponse>> {
        // A one-argument call resolves to this overload rather than the defaulted one, and it
        // passes a fresh MutableLiveData just as the default would.
        return validateRecoveryToken(configData, MutableLiveData())
    }

    @Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
    fun resetPassword(configData: ResetPasswordConfig, liveData: MutableLiveData<DataWrapper<ResetPasswordResponse>>) : Job {

        // Unlike the validation call, this delegate special-cases HTTP 500 when mapping errors.
        val baseDelegate = object : BaseDelegate<ResetPasswordResponse> {
            override fun onSuccess(response: ResetPasswordResponse) {
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkErrorWrapper?) {
                liveData.postValue(
                    when(error?.httpStatus) {
                        500 -> {
                            // This writes into the caller's NetworkErrorWrapper itself, so any
                            // other holder of that object also sees "500"; status 500 with code
                            // "E1" posts code "500".
                            error.errorCode = "500"
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString ?: "",
                                error.errorCode ?: ""
                            )}
                        else ->
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString ?: "",
                            error?.errorCode ?: ""
                        )
                    }
                )
            }
        }

        // A null requestData is replaced by a default ResetPasswordRequest before the handler is
        // built.
        val nwHandler = ResetPasswordHandler(
            baseDelegate,
            configData.serviceHost,
            configData.serviceHeaders,
            configData.httpMethods,
            ResetPasswordResponse::class.java,
            configData.requestData?: ResetPasswordRequest(),
            configData.logger
        )

       // The Job is returned so the caller holds the running request, while the result itself
       // still arrives through liveData.
       return nwHandler.startNwConnection(configData.logging)
    }


    @Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
    fun forgotPasswordOrExpiredPwLink(configData: ResetPasswordConfig, liveData: MutableLiveData<DataWrapper<ResetPasswordResponse>>) : Job {

        // Same mapping as resetPassword except that a 500 whose service code is CSMS0090 passes
        // through untouched.
        val baseDelegate = object : BaseDelegate<ResetPasswordResponse> {
            override fun onSuccess(response: ResetPasswordResponse) {
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkErrorWrapper?) {
                liveData.postValue(
                    when(error?.httpStatus) {
                        500 -> {
                            // A 500 keeps its service error code only for CSMS0090
                            when(error.errorCode){
                                "CSMS0090" -> DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    error.errorString ?: "",
                                    error.errorCode ?: ""
                                )
                                else ->{
                                    // Any other 500, such as code "E1", is rewritten to "500" on
                                    // the shared error object before wrapping.
                                    error.errorCode = "500"
                                    DataWrapper(
                                        null,
                                        DataWrapper.STATUS.FAILED,
                                        error.errorString ?: "",
                                        error.errorCode ?: ""
                                    )
                                }
                            }

                        }
                        else ->
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error?.errorString ?: "",
                                error?.errorCode ?: ""
                            )
                    }
                )
            }
        }

        // Built the same way as in resetPassword, including the default request when requestData
        // is null.
        val nwHandler = ResetPasswordHandler(
            baseDelegate,
            configData.serviceHost,
            configData.serviceHeaders,
            configData.httpMethods,
            ResetPasswordResponse::class.java,
            configData.requestData?: ResetPasswordRequest(),
            configData.logger
        )

        // As in resetPassword, the outcome is delivered via liveData and the Job is only a handle
        // on the request.
        return nwHandler.startNwConnection(configData.logging)
    }

}
