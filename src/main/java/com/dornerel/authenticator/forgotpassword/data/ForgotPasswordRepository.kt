/*
 * Sends a forgot-password request for an email and reports the outcome through LiveData. Each
 * forgotPassword call builds a new handler from the stored configuration, starts its connection,
 * and returns the LiveData its delegate posts to.
 */
package com.dornerel.authenticator.forgotpassword.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.authenticator.forgotpassword.api.ForgotPasswordHandler
import com.dornerel.authenticator.forgotpassword.config.ForgotPasswordConfiguration
import com.dornerel.authenticator.forgotpassword.model.ForgotPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper

/**
 * Instances come only from setup, since the constructor is private.
 */
class ForgotPasswordRepository private constructor(private val configuration: ForgotPasswordConfiguration) {

	companion object {

		@JvmStatic
		fun setup(configuration: ForgotPasswordConfiguration): ForgotPasswordRepository {
			return ForgotPasswordRepository(configuration)
		}
	}

	/**
	 * JvmOverloads gives Java callers a forgotPassword(email) overload that uses a fresh
	 * MutableLiveData.
	 */
	@JvmOverloads
	fun forgotPassword(liveData: MutableLiveData<DataWrapper<NetworkErrorWrapper>> = MutableLiveData(),
					   email: String
	): LiveData<DataWrapper<NetworkErrorWrapper>> {
		val forgotPasswordHandler = ForgotPasswordHandler(
			object : BaseDelegate<ForgotPasswordResponse> {
				override fun onSuccess(response: ForgotPasswordResponse?) {
					// Success carries no payload; the response body is dropped.
					liveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
				}

				override fun onError(error: NetworkErrorWrapper?) {
					// A null error still posts FAILED, with empty message and code.
					liveData.postValue(
						DataWrapper(
							error,
							DataWrapper.STATUS.FAILED,
							error?.errorString ?: "",
							error?.errorCode ?: ""
						)
					)
				}
			},
			"${configuration.serviceHost}${configuration.serviceEndpoint}",
			configuration.serviceHeaders,
			email,
			configuration.banner,
			configuration.logger
		)
		// The LiveData is returned before any result arrives; postValue lets the delegate deliver
		// from any thread.
		forgotPasswordHandler.startNwConnection(configuration.logging)
		return liveData
	}
}
