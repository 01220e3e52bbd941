package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kind of a delivery address: [name] "1" for a home address, "2" for a named one (business etc.);
 * [description] the kind in words (e.g. "Residential").
 */
data class AddressType(
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null
) : Serializable
