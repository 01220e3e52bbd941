package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Keeps [address] in [deliveryPreferences] as the address the user chose for [purposeName]
 * (delivery and marketplace orders ship to the same stored address); a null address keeps the
 * stored one. [hasAddresses] records whether the customer has addresses saved at the service.
 */
fun saveDeliveryAddress(
    deliveryPreferences: DeliveryTypePreferences,
    address: Address?,
    purposeName: SelectedAddress.PurposesName,
    hasAddresses: Boolean
) {
    address?.let {
        deliveryPreferences.apply {
            deliveryAddressId = it.addressId
            deliveryAddressZipCoverage = it.zipCoverage
            deliveryHomeAddress = it.fullAddress
            deliveryHomeAddress1 = it.address1
            deliveryHomeAddress2 = it.address2
            deliveryHomeAddressCity = it.city
            deliveryHomeAddressState = it.state
            homeAddressZipCode = it.zipCode
        }
    }
    UserPreferences(Settings.GetSingltone().appContext).hasAddresses = hasAddresses
}
