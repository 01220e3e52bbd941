package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

/** One suggestion of the address type-ahead; [Address.addressToDisplay] is the line shown in the list. */
data class TypeAheadResultsArray(
    @SerializedName("address") val address: Address? = null
) {
    data class Address(
        @SerializedName("addressToDisplay") val addressToDisplay: String? = null
    )
}
