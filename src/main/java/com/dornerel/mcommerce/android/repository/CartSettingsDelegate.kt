/*
 * Reports the result of a cart settings network call to a suspended coroutine as a Boolean wrapped
 * in DataWrapper. On success it stores either the delivery preference, followed by the
 * filtered-zip check, or the non-delivery preference, then resumes with true and SUCCESS. On error
 * it resumes with false, FAILED and the error's text and code. Both paths end by tracking the
 * outcome with deliveryPreference.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CartSettingsDelegate(
    private val forDelivery: Boolean,
    private val repository: SelectServiceTypeRepository,
    private val storeId: String,
    private val zipCode: String, private val banner: String,
    private val forDUG: Boolean,
    private val fullAddress: String,
    private val isDivestitureStoreEnabled: Boolean,
    private val continuation: CancellableContinuation<DataWrapper<Boolean>>,
    private val deliveryPreference: Int
) : NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
    /**
     * The cart response body is not read; reaching this callback is what counts as success.
     */
    override fun onSuccess(response: MarketplaceCart) {
        if (forDelivery) {
            repository.saveDeliveryPreference(storeId, zipCode, banner)
            StoreRedirectFilterObject.checkForFilteredZip(
                repository.deliveryPreferences,
                zipCode
            )
        } else {
            repository.saveNonDeliveryPreference(
                forDUG,
                storeId,
                zipCode,
                fullAddress,
                banner,
                isDivestitureStoreEnabled
            )
        }
        continuation.resume(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
        repository.trackDeliveryPreference(true, deliveryPreference)
    }

    /**
     * Nothing is saved on failure, so the stored preferences are left as they were.
     */
    override fun onError(error: NetworkError) {
        continuation.resume(
            DataWrapper(
                false,
                DataWrapper.STATUS.FAILED,
                error.errorString, error.errorCode
            )
        )
        repository.trackDeliveryPreference(false, deliveryPreference)
    }
}
