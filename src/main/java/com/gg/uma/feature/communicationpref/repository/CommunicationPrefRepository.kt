/*
 * Exposes the communication preference calls in two styles. Suspend functions wrap a network
 * callback in suspendCancellableCoroutine and return the result. LiveData functions post the
 * result into a MutableLiveData that the caller supplies and return that same object. Each call
 * sets a delegate on a network factory, asks the factory for the request and starts it; the
 * delegate's onSuccess or onError is the only way a result comes back. Two DataWrapper types are
 * in use: the core component one for fetching subscriptions, and the repository one for everything
 * else.
 */
package com.gg.uma.feature.communicationpref.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gg.uma.feature.communicationpref.request.PreferencesRequest
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.NewCommunicationPrefResponse
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.gg.uma.feature.communicationpref.response.Preferences
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate as ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class CommunicationPrefRepository {

    /**
     * Suspends until the delegate fires. Success wraps the response with SUCCESS, and failure
     * wraps null with FAILED plus the error string and code, so callers check the status instead
     * of catching exceptions.
     */
    suspend fun fetchNewCommunicationPreferences(uuid: String): com.dornerel.core.component.data.DataWrapper<NewCommunicationPrefResponse?> {
        return suspendCancellableCoroutine { continuation ->
            UcaNetworkFactory()
                .setCallBack(object :
                    ExternalNWDelegate<NewCommunicationPrefResponse> {
                    override fun onSuccess(response: NewCommunicationPrefResponse) {
                        continuation.resume(
                            com.dornerel.core.component.data.DataWrapper(
                                response, com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            com.dornerel.core.component.data.DataWrapper(
                                null, com.dornerel.core.component.data.DataWrapper.STATUS.FAILED,
                                error.errorString, error.errorCode
                            )
                        )
                    }
                }).getNewCommunicationPreferences(uuid).startNwConnection()
        }
    }

    /** The same call under the name most callers use; a missing id is sent empty. */
    suspend fun getNewCommunicationPreferences(uuid: String?) = fetchNewCommunicationPreferences(uuid ?: "")

    /**
     * Posts into data from the callback and returns data at once, before any result arrives, so
     * observers see the outcome later. On success the Preferences body is dropped and only SUCCESS
     * is posted.
     */
    fun updatePreferences(data: MutableLiveData<DataWrapper<Any>>, updatedPref: PreferencesRequest?): LiveData<DataWrapper<Any>> =
        data.apply {
            NetworkFactory.getUcaFactoryInstance().setCallBack(object : ExternalNWDelegate<Preferences?> {
                override fun onSuccess(response: Preferences? ) {
                    // postValue works from any thread, so the callback's thread does not matter.
                    // If several values are posted before the main thread runs, observers receive
                    // only the last one.
                    postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }


                override fun onError(error: NetworkError) {
                    postValue(
                        DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                    )
                }
            }).updateCommunicationPreferences(updatedPref).startNwConnection()
        }

    /**
     * Follows the same flow as updatePreferences, but success passes the
     * NewCommunicationPrefResponse through. Failure puts the NetworkError itself in the data slot,
     * so observers of a FAILED value can read it there as well as from the error string and code.
     */
    fun updateNewPreferences(data: MutableLiveData<DataWrapper<Any>>, updatedPref: PreferencesRequest?): LiveData<DataWrapper<Any>> =
        data.apply {
            NetworkFactory.getUcaFactoryInstance().setCallBack(object : ExternalNWDelegate<NewCommunicationPrefResponse?> {
                override fun onSuccess(response: NewCommunicationPrefResponse? ) {
                    postValue(
                        DataWrapper(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }


                override fun onError(error: NetworkError) {
                    postValue(
                        DataWrapper(error, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                    )
                }
            }).updateNewCommunicationPreferences(updatedPref).startNwConnection()
        }

    /**
     * Both reading and updating push notification info go through this method, and isGetPushInfo
     * is passed on to the factory. The result is the repository DataWrapper, holding the response
     * on success, or null with the error string and code on failure.
     */
    suspend fun updateOrGetPushNotificationInfo(
        customerId: String,
        request: PushNotificationRequest?,
        isGetPushInfo: Boolean = false
    ): DataWrapper<PushNotificationInfoResponse> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(object : ExternalNWDelegate<PushNotificationInfoResponse> {
                    override fun onSuccess(response: PushNotificationInfoResponse) {
                        continuation.resume(
                            DataWrapper(response, DataWrapper.STATUS.SUCCESS)
                        )
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                        )
                    }
                })
                .updateOrGetPushNotificationInfo(customerId, request, isGetPushInfo).startNwConnection()
        }
    }
}
