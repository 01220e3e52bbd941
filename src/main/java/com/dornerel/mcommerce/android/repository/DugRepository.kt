package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.Content
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.SLocDugStoreLocatorResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.gg.uma.api.handler.store.HandleAutoISMStoreResolver
import com.gg.uma.api.handler.store.HandleISMStoreLocator

/**
 * Stores the user can shop at, from the store locator: pickup (drive-up-and-go, "DUG") stores and
 * in-store stores near a zip code, and the store at a location (automatic in-store mode).
 * Results are posted as [DugObject] lists, nearest first.
 */
class DugRepository {

    /** Posts the pickup stores near [zipCode]; [sortByDistance] orders them nearest first. */
    @JvmOverloads
    fun getDugStoresByZipCode(
        liveData: MutableLiveData<DataWrapper<List<DugObject>>>,
        zipCode: String,
        sortByDistance: Boolean = true
    ) {
        HandleISMStoreLocator(delegate(liveData, sortByDistance) { it.ecomStore?.isPickupStore == true }, zipCode)
            .startNwConnection()
    }

    /** Posts the stores near [zipCode] the user can shop in, nearest first. */
    fun getIsmStoresByZipCode(liveData: MutableLiveData<DataWrapper<List<DugObject>>>, zipCode: String) {
        HandleISMStoreLocator(delegate(liveData, true) { true }, zipCode).startNwConnection()
    }

    /** Posts the stores at [latitude], [longitude] (the nearest first). */
    fun getAutoIsmStoreByLatitudeLongitude(
        liveData: MutableLiveData<DataWrapper<List<DugObject>>>,
        latitude: String,
        longitude: String
    ) {
        HandleAutoISMStoreResolver(delegate(liveData, true) { true }, latitude, longitude).startNwConnection()
    }

    private fun delegate(
        liveData: MutableLiveData<DataWrapper<List<DugObject>>>,
        sortByDistance: Boolean,
        keep: (Content) -> Boolean
    ) = object : NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse> {
        override fun onSuccess(response: SLocDugStoreLocatorResponse) {
            val error = response.errors?.firstOrNull()
            if (error != null && response.stores.isNullOrEmpty()) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.message, error.code))
                return
            }
            var stores = response.stores.orEmpty().filter(keep)
            if (sortByDistance) stores = stores.sortedBy { it.distance ?: Double.MAX_VALUE }
            liveData.postValue(DataWrapper(stores.map { it.toDugObject() }, DataWrapper.STATUS.SUCCESS))
        }

        override fun onError(error: NetworkError) {
            liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
        }
    }

    private fun Content.toDugObject() = DugObject().also { dug ->
        dug.roNo = locationId.orEmpty()
        dug.address1 = address?.addressLine1
        dug.city = address?.city
        dug.state = address?.state
        dug.zipCode = address?.zip
        dug.fullAddress = listOfNotNull(address?.addressLine1, address?.city, listOfNotNull(address?.state, address?.zip).joinToString(" ").ifBlank { null })
            .joinToString(", ")
        dug.distance = distance?.toString()
        dug.latitude = latitude ?: 0.0
        dug.longitude = longitude
        dug.banner = polarisBannerName
        dug.isDivestitureStore = isDivestitureStore
        dug.isKrogerStore = isKrogerStore
        dug.isPickupStore = ecomStore?.isPickupStore == true
        dug.isAutoReplenishmentEnabled = ecomStore?.storeFeatures?.isAutoReplenishmentEnabled == true
    }
}
