package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/**
 * Selects [address] at the banner [selectedBannerName] for [purposeName] (delivery or
 * marketplace); the answer is the customer's updated addresses.
 */
class HandleUcaUpdateSelectedDeliveryAddress(
    delegate: ExternalNWDelegate?,
    customerId: String,
    address: Address?,
    selectedBannerName: String?,
    purposeName: SelectedAddress.PurposesName
) : HandleRepositoryCall<ProfileResponse>(
    delegate, SERVICE_UCA, "/customers/$customerId/addresses/selected", ProfileResponse::class.java,
    NetworkModuleHttpMethods.PUT,
    SelectedAddress(address?.addressId, selectedBannerName, listOf(Purpose(purposeName.name)))
)
