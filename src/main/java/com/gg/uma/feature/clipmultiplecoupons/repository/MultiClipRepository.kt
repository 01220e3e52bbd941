package com.gg.uma.feature.clipmultiplecoupons.repository

import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.gg.uma.feature.clipmultiplecoupons.response.MultiClipResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Clips several offers in one call (deep link); a class gets the call by implementing this. */
interface MultiClipRepository {

    /**
     * Suspends until the call answers: SUCCESS with the per-offer outcomes, or FAILED with the
     * error's message and code.
     */
    suspend fun clipMultiCoupons(request: MultiClipRequest): DataWrapper<MultiClipResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MultiClipResponse> {
                    override fun onSuccess(response: MultiClipResponse) {
                        if (continuation.isActive) {
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            continuation.resume(
                                DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                            )
                        }
                    }
                })
                .clipMultiCoupons(request)
                .startNwConnection()
        }
}
