package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What an address or phone is used for, e.g. "DELIVERY" or "PRIMARY". */
data class Purpose(
    @SerializedName("name") val name: String? = null
) : Serializable
