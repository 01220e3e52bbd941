package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.checkout.TypeAheadResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.HandleUcaGetDeliveryAddress
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The customer's delivery addresses at the customer-account service: reading them, adding or
 * changing one (and selecting it for delivery or marketplace), deleting one, the address
 * type-ahead, and keeping the selected delivery address on the device.
 */
class AddressBookRepository {

    /** Posts the customer's addresses (the profile's address part). */
    fun getUserDeliveryAddress(liveData: MutableLiveData<DataWrapper<ProfileResponse>>, customerId: String?) {
        HandleUcaGetDeliveryAddress(
            postTo(liveData),
            customerId.orEmpty(),
            UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled()
        ).startNwConnection()
    }

    /**
     * Adds [address] (no address id yet) or changes it, selected for [purposeName]; posts the
     * updated addresses. [isElevatedUserMboxValue] asks the service for the points the change
     * earns (pointsAllocationStatus).
     */
    fun updateUserDeliveryAddress(
        liveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        address: Address?,
        customerId: String?,
        isMarketplace: Boolean = false,
        purposeName: SelectedAddress.PurposesName = SelectedAddress.PurposesName.DELIVERY,
        isElevatedUserMboxValue: Boolean = false
    ) {
        val addressId = address?.addressId
        val isNew = addressId.isNullOrEmpty()
        HandleRepositoryCall(
            postTo(liveData),
            SERVICE_UCA,
            if (isNew) "/customers/${customerId.orEmpty()}/addresses"
            else "/customers/${customerId.orEmpty()}/addresses/$addressId",
            ProfileResponse::class.java,
            if (isNew) NetworkModuleHttpMethods.POST else NetworkModuleHttpMethods.PUT,
            address,
            listOf(
                PURPOSE_QUERY_PARAM to (if (isMarketplace) SelectedAddress.PurposesName.MARKETPLACE else purposeName).name,
                POINTS_QUERY_PARAM to isElevatedUserMboxValue.toString()
            )
        ).startNwConnection()
    }

    /** Deletes [address]; posts SUCCESS (no data) or the failure. */
    fun deleteDeliveryAddress(liveData: MutableLiveData<DataWrapper<Any>>, address: Address?, customerId: String) {
        HandleRepositoryCall(
            object : NWHandlerBaseNetworkModule.Delegate<Any> {
                override fun onSuccess(response: Any) {
                    liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                }
            },
            SERVICE_UCA,
            "/customers/$customerId/addresses/${address?.addressId.orEmpty()}",
            Any::class.java,
            NetworkModuleHttpMethods.DELETE
        ).startNwConnection()
    }

    /** The service's address suggestions for the partly typed [address]. */
    suspend fun getTypeAheadAddresses(address: String): DataWrapper<TypeAheadResponse> =
        HandleRepositoryCall.await(
            SERVICE_UCA,
            "/addresses/typeahead",
            TypeAheadResponse::class.java,
            queryParameters = listOf(TYPE_AHEAD_QUERY_PARAM to address)
        )

    /**
     * Keeps [address] on the device as the selected delivery address; [isAddressExistInApi] tells
     * whether the customer has saved addresses at the service.
     */
    fun saveDeliveryAddress(address: Address, isAddressExistInApi: Boolean) {
        val context = Settings.GetSingltone().appContext
        DeliveryTypePreferences(context).apply {
            deliveryAddressId = address.addressId
            deliveryAddressZipCoverage = address.zipCoverage
            deliveryHomeAddress = address.fullAddress
            deliveryHomeAddress1 = address.address1
            deliveryHomeAddress2 = address.address2
            deliveryHomeAddressCity = address.city
            deliveryHomeAddressState = address.state
            homeAddressZipCode = address.zipCode
        }
        UserPreferences(context).hasAddresses = isAddressExistInApi
    }

    private fun postTo(liveData: MutableLiveData<DataWrapper<ProfileResponse>>) =
        object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) {
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }

    private companion object {
        const val PURPOSE_QUERY_PARAM = "purpose"
        const val POINTS_QUERY_PARAM = "getPointsAllocationStatus"
        const val TYPE_AHEAD_QUERY_PARAM = "address"
    }
}
