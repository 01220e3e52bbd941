/*
 * Passes the UCAandStoreUseCase calls to three repositories: fulfillment changes and store details
 * to the select-service-type repository, the in-store address to the store repository and next
 * slots to the pre-book repository. The two LiveData variants only start the repository call, and
 * the caller watches its LiveData for the result. The suspend update runs the account change, the
 * cart settings, then store details and slots in order, and stops at the first failure.
 */
package com.gg.uma.feature.checkout.usecase

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Features

/**
 * Keeps no state of its own; each call goes straight to one of the injected repositories.
 */
class UCAandStoreUseCaseImpl(
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val prebookRepository: PreBookRepository,
    private val storeRepository: StoreRepository
) : UCAandStoreUseCase {

    override fun updateUCAFulfillmentPrefsV2(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String?,
        banner: String,
        zipCode: String,
        address: String?,
        fulfillmentType: Int,
        placeId: String?
    ) {
        // A null storeId goes on as an empty string; the address becomes fullAddress and the
        // fulfillment type becomes deliveryPreference.
        selectServiceTypeRepository.updateUCADeliveryPrefsV2(
            responseLiveData = responseLiveData,
            storeId = storeId.orEmpty(),
            banner = banner,
            zipCode = zipCode,
            fullAddress = address,
            deliveryPreference = fulfillmentType
        )
    }

    /**
     * Updates the account, then the cart settings; on success the new store's details and next
     * slots are loaded. A divestiture store's address is not written to the local preferences.
     */
    override suspend fun updateUCADeliveryPrefs(
        storeId: String?,
        banner: String,
        zipCode: String,
        address: String?,
        fulfillmentType: Int,
        isDivestitureStore: Boolean
    ): DataWrapper<ProfileResponse> {
        val resultProfile = selectServiceTypeRepository.updateUCADeliveryPrefsCancellable(
            storeId, banner, zipCode, fulfillmentType
        )
        // A failed account update returns its message and error code at once, so the cart settings
        // are never updated.
        if (!resultProfile.isSuccess()) {
            return DataWrapper(null, DataWrapper.STATUS.FAILED, resultProfile.message, resultProfile.errorCode)
        }
        // The delivery store's address is read only with the onboarding V2 flag on and a store
        // that is not a divestiture one.
        if (Features.ON_BOARDING_CHANGES_V2 && !isDivestitureStore) {
            selectServiceTypeRepository.getDeliveryStoreAddress(resultProfile.data, banner)
        }
        val resultCartSettings = selectServiceTypeRepository.updateCartSettings(
            storeId, banner, zipCode, address, fulfillmentType, isDivestitureStoreEnabled = isDivestitureStore
        )
        // A cart-settings failure returns FAILED, but the account change made above stays as it
        // is.
        if (!resultCartSettings.isSuccess()) {
            return DataWrapper(null, DataWrapper.STATUS.FAILED, resultCartSettings.message, resultCartSettings.errorCode)
        }
        // The results of these two loads are not checked, so the call returns SUCCESS with the
        // updated profile even if they fail.
        getStoreDetails(storeId)
        prebookRepository.getPromiseNextAvailableSlotsCancellable(storeId)
        return DataWrapper(resultProfile.data, DataWrapper.STATUS.SUCCESS)
    }

    override suspend fun getStoreDetails(storeId: String?, saveData: Boolean): DataWrapper<Any?> =
        selectServiceTypeRepository.getStoreDetails(storeId, saveData)

    override fun saveSelectedAddressIsm(address: String) {
        storeRepository.saveSelectedAddressIsm(address)
    }

    override fun updateUCADeliveryPrefsIsmMode(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String?,
        banner: String,
        zipCode: String,
        address: String?,
        fulfillmentType: Int
    ) {
        // Same as the V2 call but on the in-store path (isISM true); the fulfillment type defaults
        // to 3.
        selectServiceTypeRepository.updateUCADeliveryPrefs(
            responseLiveData = responseLiveData,
            storeId = storeId.orEmpty(),
            banner = banner,
            zipCode = zipCode,
            fullAddress = address,
            deliveryPreference = fulfillmentType,
            isISM = true
        )
    }
}
