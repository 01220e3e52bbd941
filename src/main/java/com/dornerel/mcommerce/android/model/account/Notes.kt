package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A note on a delivery address, e.g. type "DELIVERY_INSTRUCTIONS" with the instructions as
 * [value]; [oldType]/[oldValue] carry the note being replaced.
 */
data class Notes(
    @SerializedName("type") var type: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("oldType") var oldType: String? = null,
    @SerializedName("oldValue") var oldValue: String? = null
) : Serializable
