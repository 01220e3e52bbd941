package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An order that can be moved to another slot, with its current slot, store and address. */
data class RescheduleOrderDetails(
    @SerializedName("order") val order: OrderDetails? = null
) : Serializable {

    /** The order's delivery address on one line ("address1, address2, city, state zip"). */
    fun getFormattedAddress(): String {
        val address = order?.address ?: return order?.orderAddress.orEmpty()
        val stateZip = listOfNotNull(address.state, address.zipCode).filter { it.isNotBlank() }.joinToString(" ")
        return listOfNotNull(address.address1, address.address2, address.city, stateZip)
            .filter { it.isNotBlank() }.joinToString(", ")
    }

    /** The zip code of the order's delivery address. */
    fun getZipCode(): String? = order?.address?.zipCode
}
