/*
 * Passes purchase-history requests on to the repository. The department facets come back in a new
 * wrapper without the entries whose name is null or blank. That wrapper keeps the status, message,
 * error code, error object, loading flag, id and custom object of the repository's result. Product
 * pages are returned unchanged.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.repository.PurchaseHistoryRepository
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper

/** The "buy it again" purchase history: departments and the products bought in them. */
class PurchaseHistoryUseCase(private val repository: PurchaseHistoryRepository) {

    /** The departments bought from, named ones only. */
    suspend fun fetchPurchaseHistoryFacets(): DataWrapper<List<Dept>> =
        repository.fetchPurchaseHistoryFacets().let { result ->
            DataWrapper(result.data?.filter { !it.nm.isNullOrBlank() }, result.status, result.message, result.errorCode, result.customErrorObject, result.loading)
                .also { it.id = result.id; it.customObject = result.customObject }
        }

    /**
     * Pages by start and rows as given; a null deptId or sortBy goes to the repository unchanged.
     */
    suspend fun fetchPurchaseHistoryProducts(
        deptId: String?,
        sortBy: String?,
        start: Int,
        rows: Int
    ): DataWrapper<List<ProductModel>> = repository.fetchPurchaseHistoryProducts(deptId, sortBy, start, rows)
}
