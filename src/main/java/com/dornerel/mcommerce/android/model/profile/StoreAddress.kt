package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Address of a store of the profile. */
data class StoreAddress(
    @SerializedName("address1") val address1: String? = null,
    @SerializedName("address2") val address2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null,
    @SerializedName("addressName") val addressName: String? = null
) : Serializable {
    /** An address given by its first line, postal code and city. */
    constructor(addressLine1: String?, postalCode: String?, city: String? = null) :
        this(address1 = addressLine1, city = city, zipCode = postalCode)

    /** "address1 address2, city, state zip", leaving out the parts that are missing. */
    val fullAddress: String
        get() {
            val street = listOfNotNull(address1, address2).filter { it.isNotBlank() }.joinToString(" ")
            val stateZip = listOfNotNull(state, zipCode).filter { it.isNotBlank() }.joinToString(" ")
            return listOf(street, city.orEmpty(), stateZip).filter { it.isNotBlank() }.joinToString(", ")
        }
}
