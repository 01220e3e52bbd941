/*
 * Both fetches turn a callback-based network handler into a suspend call: each builds the handler
 * with a delegate, starts the connection, and suspends until the delegate resumes it with a
 * DataWrapper. The facets call sends the household id from the user preferences; the products call
 * sends a list of query pairs built from its arguments. Failures go through toWrapper, so each
 * FAILED answer carries the error's string and code and no data.
 */
package com.gg.uma.feature.mylist.repository

import android.content.Context
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.model.PurchaseHistoryFacetsResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.PurchaseItem
import com.dornerel.mcommerce.android.model.order.PurchaseHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.EndpointType
import com.dornerel.mcommerce.android.nwhandler.HandleAEMGetPurchaseHistory
import com.dornerel.mcommerce.android.nwhandler.HandlePurchaseHistoryFacets
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The household's purchase history ("buy it again"): the departments bought from, and the
 * products bought, per department, sorted and paged.
 */
class PurchaseHistoryRepository(
    private val context: Context,
    private val umaSystemPreference: UMASystemPreference
) {

    /**
     * Built on first use, so the preferences are only created once a fetch reads the household id.
     */
    private val userPreferences by lazy { UserPreferences(context) }

    /** The departments of the purchase history. */
    suspend fun fetchPurchaseHistoryFacets(): DataWrapper<List<Dept>> =
        suspendCancellableCoroutine { continuation ->
            HandlePurchaseHistoryFacets(
                userPreferences.getHHID().orEmpty(),
                object : NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryFacetsResponse> {
                    override fun onSuccess(response: PurchaseHistoryFacetsResponse) {
                        // Resuming only while active keeps a late callback from resuming a
                        // coroutine that was already cancelled or resumed.
                        if (continuation.isActive) {
                            // A response without departments becomes an empty list, so a SUCCESS
                            // never carries null data.
                            continuation.resume(DataWrapper(response.depts.orEmpty(), DataWrapper.STATUS.SUCCESS))
                        }
                    }

                    override fun onError(error: NetworkError) {
                        // The facets call treats every error, 404 included, as FAILED.
                        if (continuation.isActive) continuation.resume(error.toWrapper())
                    }
                }
            ).startNwConnection()
        }

    /**
     * One page ([start], [rows]) of the purchased products of department [deptId] (all
     * departments when null or "0"), sorted by [sortBy] when given.
     */
    suspend fun fetchPurchaseHistoryProducts(
        deptId: String?,
        sortBy: String?,
        start: Int,
        rows: Int
    ): DataWrapper<List<ProductModel>> = suspendCancellableCoroutine { continuation ->
        val params = mutableListOf<Pair<String, String>>()
        // For example, deptId "12" adds ("deptId", "12"), while "0", blank or null adds nothing,
        // which asks for every department.
        deptId?.takeIf { it.isNotBlank() && it != ALL_DEPARTMENTS }?.let { params.add(PARAM_DEPT_ID to it) }
        sortBy?.takeIf { it.isNotBlank() }?.let { params.add(PARAM_SORT_BY to it) }
        // Paging is always sent: start 20 and rows 10 end the list with ("start", "20") and
        // ("rows", "10").
        params.add(PARAM_START to start.toString())
        params.add(PARAM_ROWS to rows.toString())
        HandleAEMGetPurchaseHistory(
            object : NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse> {
                override fun onSuccess(response: PurchaseHistoryResponse) {
                    // A null purchase list and null entries are dropped before parsing, so an
                    // empty answer gives an empty product list.
                    val items: List<PurchaseItem> = response.purchases?.filterNotNull().orEmpty()
                    // Parsing runs on the callback's thread, before the coroutine is resumed.
                    val products = ProductModel.parseProducts(
                        items,
                        viewType = ProductModel.ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY
                    )
                    if (continuation.isActive) {
                        continuation.resume(DataWrapper(products, DataWrapper.STATUS.SUCCESS))
                    }
                }

                override fun onError(error: NetworkError) {
                    // No purchases at all is answered 404: an empty history, not a failure.
                    val result: DataWrapper<List<ProductModel>> = if (error.httpStatus == HTTP_NOT_FOUND) {
                        DataWrapper(emptyList(), DataWrapper.STATUS.SUCCESS)
                    } else {
                        // Any other error, including other HTTP statuses, becomes FAILED.
                        error.toWrapper()
                    }
                    if (continuation.isActive) continuation.resume(result)
                }
            },
            EndpointType.TYPE_LAST_ORDER_HHID,
            params
        ).startNwConnection()
    }

    /**
     * Generic so that both fetches can share it whatever their data type; the wrapper's data is
     * null.
     */
    private fun <T> NetworkError.toWrapper(): DataWrapper<T> =
        DataWrapper(null, DataWrapper.STATUS.FAILED, errorString, errorCode)

    companion object {
        // Public so that callers can pass it as the department id that means every department.
        const val ALL_DEPARTMENTS = "0"
        private const val PARAM_DEPT_ID = "deptId"
        private const val PARAM_SORT_BY = "sortBy"
        private const val PARAM_START = "start"
        private const val PARAM_ROWS = "rows"
        private const val HTTP_NOT_FOUND = 404
    }
}
