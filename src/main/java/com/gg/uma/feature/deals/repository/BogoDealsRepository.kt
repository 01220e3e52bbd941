package com.gg.uma.feature.deals.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

/**
 * The BOGO (buy one get one) deals: the departments that have BOGO products (fetched from the
 * product search and cached with their sync time) and the BOGO products of one department.
 */
interface BogoDealsRepository {

    /** When the BOGO departments were last fetched (epoch millis, 0 if never). */
    val lastBogoOffersSyncTime: Long

    /** Fetches the departments with BOGO products (and stores them with the sync time). */
    suspend fun fetchBogoDealBRDepartments(): DataWrapper<Pair<List<AisleObject>, ProductsByBloomReachResponse>>

    /** The departments stored by the last fetch. */
    suspend fun fetchBogoDealDepartmentsCached(): List<AisleObject>

    /** The BOGO products of the department [deptName], [rows] at most. */
    suspend fun fetchBogoDealsBRProductsList(deptName: String?, rows: Int): DataWrapper<ProductsByBloomReachResponse>
}
