/*
 * Fetches the latest order status for the signed-in customer and caches it. getOrderSummaryData
 * first emits the cached row as loading, then the result of getOrderSummaryDataV2. That call turns
 * a callback-based network delegate into a suspend call, saves successful results, and on failure
 * returns the cached row inside the error.
 */
package com.gg.uma.feature.dashboard.ordersummary.repository

import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.ordersummary.handler.HandleGetLastCustomerEventSuspendedDeligate
import com.gg.uma.room.AlbertsonDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * The status of the user's latest order: fetched from the order status service (last customer
 * event) and stored through [dbConverter], so the home screen can show the stored one at once.
 */
class OrderSummaryRepositoryImpl(
    private val dbConverter: OrderSummaryDbConverter,
    private val userPreferences: UserPreferences,
    private val database: AlbertsonDataBase
) : OrderSummaryRepository {

    /** LOADING with the stored status, then the fetched one (or the error with the stored one). */
    override suspend fun getOrderSummaryData(): Flow<Resource<OrderStatusDetails?>> = flow {
        emit(Resource.loading(readCached()))
        emit(getOrderSummaryDataV2())
    }.flowOn(Dispatchers.IO)

    override suspend fun getOrderSummaryDataV2(): Resource<OrderStatusDetails?> {
        val customerId = userPreferences.safeCustGuID
        // Without a customer id no request is made, and the error carries no data, not even the
        // cached row.
        if (customerId.isNullOrBlank()) return Resource.error(NOT_SIGNED_IN, null, null, null)
        // Suspends until the delegate calls back; the isActive checks drop a callback that arrives
        // after the coroutine was cancelled or already resumed.
        val result = suspendCancellableCoroutine<Resource<OrderStatusDetails?>> { continuation ->
            HandleGetLastCustomerEventSuspendedDeligate(
                customerId = customerId,
                delegate = object : NWHandlerBaseNetworkModule.Delegate<OrderStatusDetails> {
                    override fun onSuccess(response: OrderStatusDetails) {
                        if (continuation.isActive) continuation.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            // The error code takes the service's code and falls back to the HTTP
                            // status.
                            continuation.resume(Resource.error(error.errorString, error.errorCode ?: error.httpStatus, null, null))
                        }
                    }
                }
            ).startNwConnection()
        }
        val details = result.data
        // A success with a null body counts as a failure here and returns the cached row as the
        // error's data.
        return if (details != null) {
            // Saving runs on IO because the Room transaction blocks; the fetched result is
            // returned unchanged.
            withContext(Dispatchers.IO) { dbConverter.save(details) }
            result
        } else {
            Resource.error(result.message, result.errorCode, readCached(), result.throwable)
        }
    }

    /** The stored status, or an empty one when none is stored. */
    override suspend fun getOrderSummaryDataCached(): OrderStatusDetails = readCached() ?: OrderStatusDetails()

    /**
     * Takes only the first value of the DAO flow, so this is a one-time read of the current row.
     */
    private suspend fun readCached(): OrderStatusDetails? =
        withContext(Dispatchers.IO) { dbConverter.observe().firstOrNull() }

    companion object {
        private const val NOT_SIGNED_IN = "Not signed in"
    }
}
