package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The address the customer selected at a banner for a purpose (delivery or marketplace). */
data class SelectedAddress(
    @SerializedName("addressId") val addressId: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("purposes") val purposes: List<Purpose>? = null
) : Serializable {
    /** Purposes an address can be selected for; the names are the service's values. */
    enum class PurposesName {
        DELIVERY,
        MARKETPLACE
    }

    /** True when the address is selected for [purpose]. */
    fun hasPurpose(purpose: PurposesName): Boolean =
        purposes?.any { it.name.equals(purpose.name, ignoreCase = true) } == true
}
