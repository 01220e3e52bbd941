/*
 * Handles a profile update response and picks the follow-up steps that must finish before a result
 * reaches responseLiveData. When BannerUtils.isSameBanner(banner) holds and
 * isDivestiveStoreEnabled is false, it may save the selected delivery address and resets the
 * timestamps except the app update alert. It then takes one of four paths: marketplace posts at
 * once, and wine saves wine store data and posts. A cartId of -1 saves preferences locally and
 * defers to a store handler, while any other cart first sends a cart preference update whose
 * callback saves preferences and posts. Otherwise, and on its own error, it posts directly.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.isNull

/**
 * purposeName and zipCoverage are only forwarded to saveDeliveryAddressData; isWine, wineStoreId
 * and the store fields feed the later branches.
 */
class UpdateUcaV2Delegate(
    private val banner: String,
    private val isDivestiveStoreEnabled: Boolean,
    private val requestData: ProfileResponse?, private val isMarketplace: Boolean,
    private val repository: SelectServiceTypeRepository,
    private val responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
    private val isWine: Boolean, private val storeId: String, private val zipCode: String,
    private val wineStoreId: String?, private val forDelivery: Boolean, private val forDUG: Boolean,
    private val fullAddress: String, private val deliveryPreference: Int,
    private val purposeName: SelectedAddress.PurposesName?,
    private val zipCoverage: String
) :
    NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
    override fun onSuccess(response: ProfileResponse) {
        LogAdapter.debug(
            "SelectServiceTypeRepository",
            "Update delivery preference successful"
        )
        if (BannerUtils.isSameBanner(banner) && !isDivestiveStoreEnabled) {
            // Save the selected address only when the request carried an address
            if (!(requestData?.selectedAddress.isNull() && requestData?.address.isNull())) {
                if (isMarketplace) {
                    // The selected address only supplies an id; the full address is looked up by
                    // that id, and a null at either step skips the save.
                    response.getSelectedMarketplaceAddress(banner)?.addressId?.let {
                        response.getAddressById(it)
                    }?.let {
                        // The third argument is true when the response lists at least one address,
                        // and false for a null or empty list.
                        repository.saveDeliveryAddressData(
                            it, purposeName,
                            !response.addresses.isNullOrEmpty(),
                            zipCoverage
                        )
                    }
                } else {
                    response.getSelectedAddress(banner)?.addressId?.let {
                        response.getAddressById(it)
                    }?.let {
                        repository.saveDeliveryAddressData(
                            it, purposeName,
                            !response.addresses.isNullOrEmpty(),
                            zipCoverage
                        )
                    }
                }
            }
            // Clear the stored timestamps but keep the app update alert timestamp
            val timestamp = repository.timeStampPreferences.appUpdateAlertTimestamp
            repository.timeStampPreferences.clear()
            repository.timeStampPreferences.appUpdateAlertTimestamp = timestamp
            // Branches are checked in order, so a marketplace update never reaches the wine or
            // cart paths even if isWine is also true.
            if (isMarketplace)
                responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            else if (isWine) {
                if (repository.deliveryPreferences.isAttendedDeliverySelected) {
                    // With attended delivery selected, store details for storeId are fetched and
                    // handled by UpdateUcaV2StoreHandler3; otherwise the zip, store and wine store
                    // ids are saved right away.
                    repository.getStoreDetails(
                        storeId,
                        UpdateUcaV2StoreHandler3(
                            repository, storeId, zipCode, banner,
                            wineStoreId
                        )
                    )
                } else {
                    repository.saveDeliveryZipAndStoreForWine(
                        storeId,
                        zipCode, wineStoreId
                    )
                }
                // Success is posted without waiting for the store details request started above.
                responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            } else if (repository.cartPreferences.cartId == -1) {
                // When cartId equals -1 no cart request is sent; preferences are saved locally
                // here, with a null store address for delivery.
                if (forDelivery) {
                    repository.saveDeliveryPreference(
                        storeId,
                        zipCode, banner, null, wineStoreId
                    )
                    StoreRedirectFilterObject.checkForFilteredZip(
                        repository.deliveryPreferences,
                        zipCode
                    )
                } else {
                    repository.saveNonDeliveryPreference(
                        forDUG,
                        storeId, zipCode, fullAddress, banner, isDivestiveStoreEnabled
                    )
                }
                // This branch posts nothing itself; the LiveData and response are passed to
                // UpdateUcaV2StoreHandler4.
                repository.getStoreDetailsAndGetNextAvailableSlotV2(
                    storeId, UpdateUcaV2StoreHandler4(
                        repository, storeId, forDUG, forDelivery,
                        responseLiveData, response
                    )
                )

                // Success is tracked here, right after handing off to the store handler.
                repository.trackDeliveryPreference(true, deliveryPreference)
            } else {
                // For any other cart, the cart's service settings are updated first, and
                // preferences are saved only after that call succeeds.
                val eRumsFactory = NetworkFactory.erumsFactoryInstance
                eRumsFactory.setCallBack(
                    object : NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
                        override fun onSuccess(cartResponse: MarketplaceCart) {
                            // Saving preferences, updating the previous store and posting success
                            // all wait for this store lookup; storeInfo may be null, and then the
                            // delivery store address is null.
                            repository.getStoreDetailsAndGetNextAvailableSlotV2(
                                storeId
                            ) { storeInfo ->
                                if (forDelivery) {
                                    repository.saveDeliveryPreference(
                                        storeId,
                                        zipCode, banner, storeInfo?.let {
                                            repository.getSoreAddress(
                                                it
                                            )
                                        }, wineStoreId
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
                                        fullAddress,
                                        banner,
                                        isDivestiveStoreEnabled
                                    )
                                }

                                // Runs after either save, for both delivery and non-delivery
                                // choices.
                                repository.updatePreviousSelectedStoreInfo(
                                    storeInfo,
                                    storeId,
                                    forDUG, forDelivery
                                )
                                responseLiveData.postValue(
                                    DataWrapper(
                                        response,
                                        DataWrapper.STATUS.SUCCESS
                                    )
                                )
                            }
                            // Tracking here does not wait for the store lookup callback above.
                            repository.trackDeliveryPreference(true, deliveryPreference)

                        }

                        // A cart update failure posts FAILED with null data even though the
                        // profile update already succeeded, and leaves the preferences unsaved;
                        // the timestamps were already cleared.
                        override fun onError(error: NetworkError) {
                            responseLiveData.postValue(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    error.errorString,
                                    error.errorCode
                                )
                            )
                            repository.trackDeliveryPreference(false, deliveryPreference)
                        }
                    }
                )
                    .updateCartV2Preferences(
                        Utils.getServiceTypeStringForERUMs(
                            deliveryPreference
                        ), storeId, zipCode
                    )
                    .startNwConnection()
            }
        } else {
            // For another banner, or with isDivestiveStoreEnabled true, the response is posted
            // without saving anything or tracking.
            responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
        }
    }

    /**
     * A failed profile update posts FAILED with the error text and code and tracks failure;
     * nothing was saved.
     */
    override fun onError(error: NetworkError) {
        LogAdapter.error(
            "SelectServiceTypeRepository",
            "Error when updating delivery prefs: ${error.cause?.message}"
        )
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
