/*
 * Turns a callback-style network fetch of the web/mobile configuration into a suspend call. The
 * delegate is registered before the request is chosen and started. Either callback resumes the
 * coroutine with a DataWrapper, so callers receive success or failure as a value rather than as an
 * exception.
 */
package com.gg.uma.feature.aemwebmobile.repository

import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.feature.aemwebmobile.response.AppWebMobileConfResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

interface AemWebMobileRepository {

    suspend fun getAemWebMobile(): DataWrapper<AppWebMobileConfResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<AppWebMobileConfResponse> {
                    override fun onSuccess(response: AppWebMobileConfResponse) {
                        // Each callback resumes the continuation once; a second resume on the same
                        // continuation would throw.
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        logDebug(TAG, "WebMobileAPISuccess", true)
                    }

                    override fun onError(error: NetworkError?) {
                        // Failures complete normally instead of throwing; with a null error, the
                        // wrapper holds an empty message, the string "null" as the code and "0" as
                        // the HTTP status.
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error?.errorString ?: "",
                                error?.errorCode.toString(),
                                error?.httpStatus ?: "0",
                            )
                        )
                        logDebug(TAG, "WebMobileError: $error", true)
                    }
                })
                .fetchAEMWebMobile()
                .startNwConnection()
        }

    companion object {
        const val TAG = "AemWebMobileRepository"
    }
}
