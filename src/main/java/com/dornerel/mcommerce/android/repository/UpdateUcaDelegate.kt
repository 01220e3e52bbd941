/*
 * Handles the cart update that follows a profile update in the LiveData-based flow, where the
 * ProfileResponse already received is passed in through the constructor. On success it saves the
 * delivery preferences, including a store address derived from that profile response and the
 * optional wine store id, or else the non-delivery preferences. It then passes the LiveData and
 * response on to getStoreDetailsAndGetNextAvailableSlot and tracks success. No success value is
 * posted here; a failure posts FAILED with null data.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class UpdateUcaDelegate(
    private val forDelivery: Boolean,
    private val repository: SelectServiceTypeRepository,
    private val storeId: String,
    private val zipCode: String,
    private val banner: String,
    private val response: ProfileResponse,
    private val wineStoreId: String?,
    private val forDUG: Boolean,
    private val fullAddress: String,
    private val isDivestiveStoreEnabled: Boolean,
    private val responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
    private val deliveryPreference: Int
) : NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
    /**
     * The parameter is named cartResponse so the constructor's profile response stays reachable as
     * response; the cart data itself goes unused.
     */
    override fun onSuccess(cartResponse: MarketplaceCart) {
        if (forDelivery) {
            repository.saveDeliveryPreference(
                storeId,
                zipCode,
                banner,
                repository.getDeliveryStoreAddress(response, banner),
                wineStoreId
            )
            StoreRedirectFilterObject.checkForFilteredZip(
                repository.deliveryPreferences,
                zipCode
            )
        } else {
            repository.saveNonDeliveryPreference(
                forDUG,
                storeId,
                zipCode,
                fullAddress, banner, isDivestiveStoreEnabled
            )
        }
        repository.getStoreDetailsAndGetNextAvailableSlot(
            responseLiveData,
            response,
            storeId
        )
        repository.trackDeliveryPreference(true, deliveryPreference)
    }

    override fun onError(error: NetworkError) {
        // postValue lets this callback run off the main thread; observers receive the value later
        // on the main thread.
        responseLiveData.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString, error.errorCode
            )
        )
        repository.trackDeliveryPreference(false, deliveryPreference)
    }
}
