/*
 * Declares the store-picking operations used in checkout: saving delivery preferences for a store,
 * finding a delivery store by zip, loading store details and store resolver data, and keeping a
 * chosen address. The two preference updates differ in how they report: the first returns its
 * result, while the ISM-mode variant posts it to a LiveData the caller supplies.
 */
package com.gg.uma.feature.checkout.usecase

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.Store
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.flow.Flow

interface StorePickerUseCase {
    suspend fun updateUCADeliveryPrefs(
        storeId: String?,
        banner: String?,
        zipCode: String?,
        fullAddress: String? = null,
        deliveryPreference: Int = 2
    ): DataWrapper<ProfileResponse?>

    suspend fun getDeliveryStoreID(zipCode: String?): String?

    suspend fun getStoreDetails(storeId: String?, saveData: Boolean = true): DataWrapper<Store?>
    suspend fun getStoreResolverData(zip: String?): Flow<DataWrapper<List<DugObject>>>
    fun saveSelectedAddressIsm(address: String)
    /**
     * Joins the parts as street, city, state and zip, so "1 Main St", "Town", "CA", "90001" gives
     * "1 Main St, Town, CA 90001"; no part is trimmed or checked for being blank.
     */
    fun formatSelectedAddressIsm(address: String, city: String, state: String, zip: String): String {
        return "$address, $city, $state $zip"
    }

    suspend fun updateUCADeliveryPrefsIsmMode(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String?,
        banner: String?,
        zipCode: String?,
        fullAddress: String? = null,
        deliveryPreference: Int = 2
    )
}
