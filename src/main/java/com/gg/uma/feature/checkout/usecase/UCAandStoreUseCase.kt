package com.gg.uma.feature.checkout.usecase

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Changes the user's fulfillment (store, zip, delivery / pickup / in-store) on the account (UCA)
 * and in the app, and reads store details. Fulfillment types: 2 delivery, 3 in-store, 6 pickup.
 */
interface UCAandStoreUseCase {

    /** Geo (phase 2) flow: the result is posted to [responseLiveData]. */
    fun updateUCAFulfillmentPrefsV2(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String?,
        banner: String,
        zipCode: String,
        address: String? = null,
        fulfillmentType: Int = 2,
        placeId: String? = null
    )

    suspend fun updateUCADeliveryPrefs(
        storeId: String?,
        banner: String,
        zipCode: String,
        address: String? = null,
        fulfillmentType: Int = 2,
        isDivestitureStore: Boolean = false
    ): DataWrapper<ProfileResponse>

    suspend fun getStoreDetails(storeId: String?, saveData: Boolean = true): DataWrapper<Any?>

    /** E.g. "1 Main St", "Springfield", "CA", "90001" gives "1 Main St, Springfield, CA 90001". */
    fun formatSelectedAddressIsm(address: String, city: String, state: String, zip: String): String =
        "$address, $city, $state $zip"

    fun saveSelectedAddressIsm(address: String)

    /** In-store mode: the result is posted to [responseLiveData]. */
    fun updateUCADeliveryPrefsIsmMode(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String?,
        banner: String,
        zipCode: String,
        address: String? = null,
        fulfillmentType: Int = 3
    )
}
