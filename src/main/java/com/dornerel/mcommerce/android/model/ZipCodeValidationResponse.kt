package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Answer of the (first version of the) zip validation call: the store that serves the zip. */
data class ZipCodeValidationResponse(
    @SerializedName("ecom") val ecom: Ecom? = null
) {
    /** The e-commerce store serving the zip. */
    data class Ecom(
        @SerializedName("storeId") val storeId: String? = null,
        @SerializedName("isPickupStore") val isPickupStore: Boolean? = null,
        @SerializedName("doesZipcodeDeliver") val doesZipcodeDeliver: Boolean? = null,
        @SerializedName("banner") val banner: String? = null,
        @SerializedName("isKrogerStore") val isKrogerStore: Boolean? = null,
        @SerializedName("isDivestitureStore") val isDivestitureStore: Boolean? = null,
        @SerializedName("address") val address: Address? = null
    )

    /** City and state of the zip. */
    data class Address(
        @SerializedName("city") val city: String? = null,
        @SerializedName("state") val state: String? = null
    )
}
