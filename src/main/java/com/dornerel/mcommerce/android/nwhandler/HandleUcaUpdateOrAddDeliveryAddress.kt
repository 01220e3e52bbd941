package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/**
 * Adds [address] (no address id yet: POST) or changes it (PUT), selected for delivery or, with
 * [isMarketplace], for marketplace; [getPointsAllocationStatus] asks for the points the change
 * earns. The answer is the customer's updated addresses (the call AddressBookRepository makes).
 */
class HandleUcaUpdateOrAddDeliveryAddress(
    delegate: ExternalNWDelegate?,
    customerId: String,
    address: Address?,
    isMarketplace: Boolean = false,
    getPointsAllocationStatus: Boolean = false
) : HandleRepositoryCall<ProfileResponse>(
    delegate, SERVICE_UCA,
    if (address?.addressId.isNullOrEmpty()) "/customers/$customerId/addresses"
    else "/customers/$customerId/addresses/${address?.addressId}",
    ProfileResponse::class.java,
    if (address?.addressId.isNullOrEmpty()) NetworkModuleHttpMethods.POST else NetworkModuleHttpMethods.PUT,
    address,
    listOf(
        "purpose" to (if (isMarketplace) SelectedAddress.PurposesName.MARKETPLACE else SelectedAddress.PurposesName.DELIVERY).name,
        "getPointsAllocationStatus" to getPointsAllocationStatus.toString()
    )
)
