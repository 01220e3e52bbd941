/*
 * Implements the store-picker use case by delegating to three repositories: service-type, prebook
 * and store. Most methods pass straight through. The exception is updateUCADeliveryPrefs, which
 * chains calls in order. It saves the profile preferences first, and only if that succeeds does it
 * update the cart settings. After the cart update succeeds, it asks for store details and the next
 * available slots. The first failing step supplies the returned message and error code.
 */
package com.gg.uma.feature.checkout.usecase

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.Store
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Features

import kotlinx.coroutines.flow.Flow

class StorePickerUseCaseImpl(
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val prebookRepository: PreBookRepository,
    private val storeRepository: StoreRepository
) :
    StorePickerUseCase {

    override suspend fun updateUCADeliveryPrefs(
        storeId: String?,
        banner: String?,
        zipCode: String?,
        fullAddress: String?,
        deliveryPreference: Int
    ): DataWrapper<ProfileResponse?> {
        // fullAddress is not sent at this step; it only reaches the cart-settings update below.
        val resultProfile =
            selectServiceTypeRepository.updateUCADeliveryPrefsCancellable(
                storeId,
                banner,
                zipCode,
                deliveryPreference
            )
        if (resultProfile.isSuccess()) {
            // When the flag is on, the store address is requested for the saved profile. Its
            // result is not read, so it never changes the returned status.
            if (Features.ON_BOARDING_CHANGES_V2) {
                selectServiceTypeRepository.getDeliveryStoreAddress(
                    resultProfile.data,
                    banner.orEmpty()
                )
            }
            // This step runs only after the profile update has succeeded, so a failed profile
            // update never reaches the cart.
            val resultCartSettings =
                selectServiceTypeRepository.updateCartSettings(
                    storeId,
                    banner,
                    zipCode,
                    fullAddress,
                    deliveryPreference,
                    isDivestitureStoreEnabled = false
                )
            if (resultCartSettings.isSuccess()) {
                // getStoreDetails is called with the default saveData of true. Neither result is
                // read, so the SUCCESS returned below depends only on the two updates above.
                getStoreDetails(storeId)
                getNextAvailableSlots(storeId)
                return DataWrapper(resultProfile.data, DataWrapper.STATUS.SUCCESS)
            } else {
                // The profile update has already succeeded at this point. The error returned still
                // comes from the cart settings and carries no profile data.
                return DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    resultCartSettings.message,
                    resultCartSettings.errorCode
                )
            }
        } else {
            return DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                resultProfile.message,
                resultProfile.errorCode
            )
        }
    }

    override suspend fun getDeliveryStoreID(zipCode: String?): String? {
        val response = storeRepository.validateZipCodeV2Cancellable(zipCode.orEmpty())
        // A store ID is returned only when the response succeeded and deliveryEnabled is exactly
        // true. Null data, a null flag or false all give null, as does any failed response.
        return if (response.isSuccess() && response.data?.deliveryEnabled == true) {
            response.data?.storeId
        } else {
            null
        }
    }

    override suspend fun getStoreDetails(
        storeId: String?,
        saveData: Boolean
    ): DataWrapper<Store?> {
        // The cast is unchecked, so it changes only the static type; no value is converted or
        // checked at runtime.
        @Suppress("UNCHECKED_CAST")
        return selectServiceTypeRepository.getStoreDetails(storeId, saveData) as DataWrapper<Store?>
    }

    override suspend fun getStoreResolverData(zip: String?): Flow<DataWrapper<List<DugObject>>> {
        return selectServiceTypeRepository.getStoreResolverData(zip)
    }

    override fun saveSelectedAddressIsm(address: String) {
        storeRepository.saveSelectedAddressIsm(address)
    }

    private suspend fun getNextAvailableSlots(storeId: String?): DataWrapper<Boolean?> {
        return prebookRepository.getPromiseNextAvailableSlotsCancellable(storeId)
    }

    override suspend fun updateUCADeliveryPrefsIsmMode(responseLiveData : MutableLiveData<DataWrapper<ProfileResponse>>,storeId: String?,
                                              banner: String?,
                                              zipCode: String?,
                                              fullAddress: String?,
                                              deliveryPreference: Int){
        // Null storeId, banner and zipCode become empty strings, while fullAddress is passed as
        // is. The result reaches the caller only through responseLiveData. Unlike
        // updateUCADeliveryPrefs, no cart-settings, store-detail or slot calls follow here.
        selectServiceTypeRepository.updateUCADeliveryPrefs(
            responseLiveData = responseLiveData,
            storeId = storeId.orEmpty(),
            banner = banner.orEmpty(),
            zipCode = zipCode.orEmpty(),
            fullAddress = fullAddress,
            deliveryPreference = deliveryPreference)
    }
}
