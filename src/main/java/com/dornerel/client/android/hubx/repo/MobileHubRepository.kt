/*
 * Builds a cold flow that, when collected, fetches delivery and pickup availability through
 * MobileHubHandler and emits the response wrapped with a success or failure status. The fetch runs
 * only on pull-to-refresh or when the cached result is stale; otherwise the flow completes without
 * emitting. On success the response is also reduced to one availability flag, which is saved
 * together with the current time, restarting the staleness window.
 */
package com.dornerel.client.android.hubx.repo

import android.content.Context
import com.dornerel.client.android.hubx.api.MobileHubHandler
import com.dornerel.client.android.hubx.model.MobileHubxResponse
import com.dornerel.client.android.hubx.preferences.MobileHubPreferences
import com.dornerel.client.android.mobilehubx.config.MobileHubConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val STR_TRUE = "true"

class MobileHubRepository(context: Context) {
    private val mobileHubPreferences: MobileHubPreferences =
        MobileHubPreferences(context)

    suspend fun getDeliveryOrPickUpStoreAvailable(
        mobileHubConfig: MobileHubConfig
    ): Flow<DataWrapper<MobileHubxResponse?>?> {
        return flow {
            // A missing zip code, store id, headers or base URL ends the flow quietly, so
            // collectors receive neither a success nor a failure.
            val zipCode = mobileHubConfig.zipCode ?: return@flow
            val storeId = mobileHubConfig.storeId ?: return@flow
            val headers = mobileHubConfig.serviceHeaders ?: return@flow
            val mobileHubBaseUrl = mobileHubConfig.baseUrl ?: return@flow

            val isMobileHubResultStale = if (mobileHubConfig.isPullToRefresh) {
                true
            } else {
                mobileHubPreferences.isMobileHubResultStale()
            }

            if (isMobileHubResultStale) {
                val mobileHubHandler = MobileHubHandler(object : SuspendedDelegate<MobileHubxResponse> {
                    override suspend fun onSuccess(input: MobileHubxResponse?) {
                        emit(DataWrapper(input, DataWrapper.STATUS.SUCCESS))
                        // The response reaches the collector before the flag and time are saved,
                        // and the Boolean returned here is discarded.
                        getIsDeliveryOrPickUpStoreAvailable(input)
                    }

                    override suspend fun onError(errorWrapper: NetworkErrorWrapper?) {
                        emit(
                            DataWrapper(
                                null, DataWrapper.STATUS.FAILED,
                                errorWrapper?.errorString.orEmpty(),
                                errorWrapper?.errorCode.orEmpty()
                            )
                        )
                    }
                }, zipCode, storeId, headers, mobileHubBaseUrl)
                mobileHubHandler.startSuspendedNwConnection(mobileHubConfig.logging)
            }
        }
    }

    fun getIsDeliveryOrPickUpStoreAvailable(mobileHubxResponse: MobileHubxResponse?): Boolean {
        var isDeliveryOrPickUpAvailable = false
        // A null response returns false and leaves the stored flag and time untouched, so the next
        // non-refresh call still finds the result stale.
        if (mobileHubxResponse != null) {
            // Pickup is consulted only when delivery is not the case-insensitive string "true".
            // For example, delivery "TRUE" gives true without reading pickup, and delivery "false"
            // with pickup "True" also gives true.
            isDeliveryOrPickUpAvailable = mobileHubxResponse.mobilehubResponse?.isDeliveryAvailable
                ?.equals(STR_TRUE, ignoreCase = true) ?: false
            if (!isDeliveryOrPickUpAvailable) {
                isDeliveryOrPickUpAvailable = mobileHubxResponse.mobilehubResponse
                    ?.isPickupStore
                    ?.equals(STR_TRUE, ignoreCase = true) ?: false
            }
            mobileHubPreferences.deliveryPickupStoreAvailable =
                isDeliveryOrPickUpAvailable
            mobileHubPreferences.mobileHubTimeStamp = Date().time
        }
        return isDeliveryOrPickUpAvailable
    }
}
