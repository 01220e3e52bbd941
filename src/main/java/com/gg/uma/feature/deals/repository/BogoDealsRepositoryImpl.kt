/*
 * Looks up BOGO deals through the product search and keeps the list of departments in system
 * preferences. fetchBogoDealBRDepartments runs a search limited to BOGO products, turns its
 * department facet into AisleObjects, and stores them as JSON together with the current time.
 * fetchBogoDealDepartmentsCached reads that JSON back, and lastBogoOffersSyncTime reads the time.
 * fetchBogoDealsBRProductsList adds a department clause to the same filter. Every network call
 * goes through search, which turns the callback-based HandleSearchProducts into a suspending call.
 */
package com.gg.uma.feature.deals.repository

import android.content.Context
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.PrefConstants
import com.gg.uma.feature.search.HandleSearchProducts
import com.gg.uma.room.AlbertsonDataBase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The BOGO deals from the product search: the departments that have BOGO products (the search's
 * department facet, kept as JSON with the fetch time in [systemPreference]) and the BOGO products
 * of one department.
 */
class BogoDealsRepositoryImpl(
    private val context: Context,
    private val database: AlbertsonDataBase,
    private val systemPreference: UMASystemPreference
) : BogoDealsRepository {

    private val gson = Gson()

    /**
     * The time is stored as a string, so a missing or non-numeric value reads as 0, the same as
     * never synced.
     */
    override val lastBogoOffersSyncTime: Long
        get() = systemPreference.getString(PrefConstants.BOGO_LAST_SYNC_TIME)?.toLongOrNull() ?: 0L

    override suspend fun fetchBogoDealBRDepartments(): DataWrapper<Pair<List<AisleObject>, ProductsByBloomReachResponse>> {
        // Zero rows are asked for because only the facet counts of the response are read here.
        val result = search(mapOf(FQ to BOGO_FILTER, ROWS to DEPARTMENT_SEARCH_ROWS.toString()))
        // A failed search passes on its message and code and leaves the stored departments and
        // sync time untouched.
        val response = result.data ?: return DataWrapper(null, DataWrapper.STATUS.FAILED, result.message, result.errorCode)
        // Facets with a blank name or a count of 0 or less (a null count is treated as 0) are
        // dropped, and the name serves as both id and name. For example, a facet "Dairy" with
        // count 12 becomes AisleObject(id = "Dairy", name = "Dairy").
        val departments = response.facetCounts?.facetFields?.departmentName.orEmpty()
            .filter { !it.name.isNullOrBlank() && (it.count ?: 0) > 0 }
            .map { AisleObject(id = it.name.orEmpty(), name = it.name) }
        // These writes happen only after a successful search, and an empty list is still stored
        // and timestamped.
        systemPreference.writeString(KEY_BOGO_DEPARTMENTS, gson.toJson(departments))
        systemPreference.writeString(PrefConstants.BOGO_LAST_SYNC_TIME, System.currentTimeMillis().toString())
        return DataWrapper(Pair(departments, response), DataWrapper.STATUS.SUCCESS)
    }

    override suspend fun fetchBogoDealDepartmentsCached(): List<AisleObject> {
        // A missing key gives an empty list, and so does malformed JSON (caught below). A JSON
        // null is mapped to an empty list by orEmpty.
        val json = systemPreference.getString(KEY_BOGO_DEPARTMENTS) ?: return emptyList()
        return try {
            gson.fromJson<List<AisleObject>>(json, object : TypeToken<List<AisleObject>>() {}.type).orEmpty()
        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    }

    override suspend fun fetchBogoDealsBRProductsList(deptName: String?, rows: Int): DataWrapper<ProductsByBloomReachResponse> {
        // With deptName "Bakery" the filter becomes promoType:"BOGO",departmentName:"Bakery". A
        // null or blank deptName searches all BOGO products.
        val filter = if (deptName.isNullOrBlank()) BOGO_FILTER else "$BOGO_FILTER,$DEPARTMENT_FIELD:\"$deptName\""
        return search(mapOf(FQ to filter, ROWS to rows.toString()))
    }

    /**
     * Suspends until the delegate answers. The isActive checks make a callback that arrives after
     * cancellation do nothing.
     */
    private suspend fun search(params: Map<String, String>): DataWrapper<ProductsByBloomReachResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleSearchProducts(ALL_PRODUCTS, params, object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
                override fun onSuccess(response: ProductsByBloomReachResponse) {
                    if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }
            }).startNwConnection()
        }

    companion object {
        private const val KEY_BOGO_DEPARTMENTS = "bogo_departments_cache"
        private const val ALL_PRODUCTS = "*"
        private const val FQ = "fq"
        private const val ROWS = "rows"
        private const val BOGO_FILTER = "promoType:\"BOGO\""
        private const val DEPARTMENT_FIELD = "departmentName"
        private const val DEPARTMENT_SEARCH_ROWS = 0
    }
}
