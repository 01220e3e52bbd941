/*
 * Fetches category preferences from a remote service through PreferencesHandler and keeps the
 * local preference database in step, returning results as cold Flows of DataWrapper. Both public
 * methods build a handler whose delegate, on success, writes hidden sub-category masks to the
 * database and then emits the whole stored list as SUCCESS. On error, the delegate emits the
 * stored list as FAILED, with the error text and code. No request is made until the flow is
 * collected, and the flow completes without emitting if the config lacks an HTTP method, headers
 * or host.
 */
package com.example.andpreference.categorypreference.repo

import com.example.andpreference.categorypreference.api.PreferencesHandler
import com.example.andpreference.categorypreference.config.CategoryPreferenceConfig
import com.example.andpreference.categorypreference.database.PreferenceDatabase
import com.example.andpreference.categorypreference.database.asDomainModel
import com.example.andpreference.categorypreference.domain.PreferenceDomain
import com.example.andpreference.categorypreference.model.PreferenceRequestData
import com.example.andpreference.categorypreference.model.PreferenceResponse
import com.example.andpreference.categorypreference.model.asDatabaseModel
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Sent as the category code by getCategories.
 */
private const val CUSTOMER_PREFERENCE_CATEGORY_CODE: String = "DISPLAY"
/**
 * Sent as the sub-category code by getCategories, and also the only sub-category that updateDB
 * writes to the database.
 */
private const val CUSTOMER_PREFERENCE_SUB_CATEGORY_CODE: String = "HIDDEN_CATEGORY"

class PreferencesRepository {

    /**
     * One database handle per repository, shared by both flows and updateDB.
     */
    private val database = PreferenceDatabase.getInstanceOfDB()

    /**
     * Posts the caller's requestData, wrapped in PreferenceRequestData, with empty category and
     * sub-category codes. The emitted list is always read back from the database, not taken from
     * the response.
     */
    suspend fun updateCategories(categoryPreferenceConfig: CategoryPreferenceConfig): Flow<DataWrapper<List<PreferenceDomain>>> {
        return flow {
            // The nested lets make httpMethods, serviceHeaders and serviceHost all required; a
            // null in any of them yields an empty flow.
            categoryPreferenceConfig.httpMethods?.let { requestType ->
                categoryPreferenceConfig.serviceHeaders?.let { headers ->
                    categoryPreferenceConfig.serviceHost?.let { serviceHost ->
                        val suspendedNetworkHandler: PreferencesHandler =
                            PreferencesHandler(
                                object : SuspendedDelegate<PreferenceResponse> {
                                    private val headers = headers
                                    private val requestType: NetworkModuleHttpMethods = requestType

                                    override suspend fun onSuccess(response: PreferenceResponse?) {
                                        // Writing first means the following read already contains
                                        // the masks from this response.
                                        updateDB(response)
                                        emit(DataWrapper(database.preferenceDao().getPreferences().asDomainModel(), DataWrapper.STATUS.SUCCESS))
                                    }

                                    override suspend fun onError(error: NetworkErrorWrapper?) {
                                        // A failure still hands callers the cached rows; a missing
                                        // error text or code becomes an empty string.
                                        emit(
                                            DataWrapper(
                                                database.preferenceDao().getPreferences()
                                                    .asDomainModel(),
                                                DataWrapper.STATUS.FAILED,
                                                error?.errorString ?: "",
                                                error?.errorCode ?: ""
                                            )
                                        )

                                    }
                                },
                                PreferenceRequestData(categoryPreferenceConfig.requestData),
                                "",
                                "",
                                requestType,
                                headers,
                                serviceHost
                            )
                        // The request is started inside the flow builder, so each collection sends
                        // a new request.
                        suspendedNetworkHandler.startSuspendedNwConnection(categoryPreferenceConfig.logging)
                    }
                }
            }
        }
    }

    /**
     * Unlike updateCategories, this sends no request body and asks only for the DISPLAY category
     * with the HIDDEN_CATEGORY sub-category; success and error handling are the same.
     */
    suspend fun getCategories(categoryPreferenceConfig: CategoryPreferenceConfig): Flow<DataWrapper<List<PreferenceDomain>>> {
        return flow {
            categoryPreferenceConfig.httpMethods?.let { requestType ->
                categoryPreferenceConfig.serviceHeaders?.let { headers ->
                    categoryPreferenceConfig.serviceHost?.let { serviceHost ->
                        val suspendedNetworkHandler: PreferencesHandler =
                            PreferencesHandler(
                                object : SuspendedDelegate<PreferenceResponse> {
                                    private val headers = headers
                                    private val requestType: NetworkModuleHttpMethods = requestType

                                    override suspend fun onSuccess(response: PreferenceResponse?) {
                                        updateDB(response)
                                        emit(DataWrapper(database.preferenceDao().getPreferences().asDomainModel(), DataWrapper.STATUS.SUCCESS))
                                    }

                                    override suspend fun onError(error: NetworkErrorWrapper?) {
                                        emit(DataWrapper(database.preferenceDao().getPreferences().asDomainModel(), DataWrapper.STATUS.FAILED, error?.errorString ?: "", error?.errorCode ?: ""))
                                    }

                                },
                                null,
                                CUSTOMER_PREFERENCE_CATEGORY_CODE,
                                CUSTOMER_PREFERENCE_SUB_CATEGORY_CODE,
                                requestType,
                                headers,
                                serviceHost,
                            )
                        suspendedNetworkHandler.startSuspendedNwConnection(categoryPreferenceConfig.logging)
                    }
                }
            }
        }
    }

    /**
     * A null response or a null preferences list leaves the database unchanged. For example, if
     * three preferences come back and two have the sub-category HIDDEN_CATEGORY, two
     * updatePreferences calls are made, each setting the categoryMask for its categoryId.
     */
    private fun updateDB(response: PreferenceResponse?) {
        response?.let { preferenceResponse ->
            preferenceResponse.preferences?.let { preferences ->
                // Only preferences of the hidden sub-category are written back to the database
                val hiddenCategoriesList =
                    preferences.filter { it.subCategoryCode.equals(CUSTOMER_PREFERENCE_SUB_CATEGORY_CODE) }
                        .asDatabaseModel()
                // Rows are updated one by one by categoryId; a null converted list writes nothing.
                hiddenCategoriesList?.forEach { lastUpdatedCage ->
                    database.preferenceDao().updatePreferences(
                        lastUpdatedCage.categoryMask,
                        lastUpdatedCage.categoryId
                    )
                }
            }
        }
    }
}
