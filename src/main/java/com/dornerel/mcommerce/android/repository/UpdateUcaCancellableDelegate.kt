/*
 * Hands a profile update response to a suspended coroutine that expects the ProfileResponse
 * itself. On success, and only when BannerUtils.isSameBanner(banner) holds, it resets the stored
 * timestamps while keeping the app update alert one. It then records the previously selected
 * store, taken from the response's data filtered for this banner. The response is returned with
 * SUCCESS whichever banner it is. On error the coroutine gets null data with FAILED and the error
 * details, and a failed outcome is tracked.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdateUcaCancellableDelegate(
    private val banner: String,
    private val repository: SelectServiceTypeRepository,
    private val continuation: CancellableContinuation<DataWrapper<ProfileResponse>>,
    private val deliveryPreference: Int
): NWHandlerBaseNetworkModule.Delegate<ProfileResponse>{
    override fun onSuccess(response: ProfileResponse) {
        LogAdapter.debug("SelectServiceTypeRepository","Update delivery preference successful")
        if (BannerUtils.isSameBanner(banner)) {
            // Clear the stored timestamps but keep the app update alert timestamp
            val timestamp = repository.timeStampPreferences.appUpdateAlertTimestamp
            repository.timeStampPreferences.clear()
            repository.timeStampPreferences.appUpdateAlertTimestamp = timestamp
            val filteredModel = response.getFilteredData(banner)
            val dugData = filteredModel.dugStore
            val inStoreData = filteredModel.inStoreData
            // The store saved is the first non-null of dugStore, deliveryStoreData and
            // inStoreData; if all three are null, null is passed.
            repository.deliveryPreferences.savePreviousSelectedStoreInfo(
                dugData ?: filteredModel.deliveryStoreData ?: inStoreData
            )
        }
        continuation.resume(
            DataWrapper(
                response, DataWrapper.STATUS.SUCCESS
            )
        )
    }

    override fun onError(error: NetworkError) {
        LogAdapter.error("SelectServiceTypeRepository", "Error when updating delivery prefs: ${error.cause?.message}")
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode
            )
        )
        repository.trackDeliveryPreference(false,deliveryPreference)
    }
}
