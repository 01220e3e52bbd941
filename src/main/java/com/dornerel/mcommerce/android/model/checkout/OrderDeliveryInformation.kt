/*
 * Gson fills both addresses from checkout JSON, and either one can be null. Every type down to
 * Address is Serializable, so the whole object can be Java-serialized.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where a checkout goes: the delivery (residential) address and the drive-up-and-go store address. */
data class OrderDeliveryInformation(
    @SerializedName("residentialAddress") val residentialAddress: Address? = null,
    @SerializedName("driveUpAddress") val driveUpAddress: Address? = null
) : Serializable {

    /**
     * Every field is optional text, zipCode included, so the address is not checked for
     * completeness here.
     */
    data class Address(
        @SerializedName("address1") val address1: String? = null,
        @SerializedName("address2") val address2: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("zipCode") val zipCode: String? = null
    ) : Serializable
}
