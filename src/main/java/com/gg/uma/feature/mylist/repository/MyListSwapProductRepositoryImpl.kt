/*
 * Turns the callback-based network factory into a suspend function. The implementation registers a
 * delegate, starts the swap-products request and suspends until the delegate resumes it with a
 * DataWrapper. On success the wrapper carries the response; on failure it carries the error's text
 * and code with a null payload.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.feature.mylist.model.MyListSwapProductResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The products a free-form list item can be swapped for, from the list service. */
interface MyListSwapProductRepository {
    suspend fun fetchSwapProducts(storeId: String, query: String): DataWrapper<MyListSwapProductResponse>
}

class MyListSwapProductRepositoryImpl : MyListSwapProductRepository {

    override suspend fun fetchSwapProducts(storeId: String, query: String): DataWrapper<MyListSwapProductResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MyListSwapProductResponse> {
                    override fun onSuccess(response: MyListSwapProductResponse) {
                        // The isActive check keeps a callback that arrives after cancellation, or
                        // a second callback, from resuming the continuation again.
                        if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                        }
                    }
                })
                .fetchMyListSwapProductData(storeId, query)
                .startNwConnection()
        }
}
