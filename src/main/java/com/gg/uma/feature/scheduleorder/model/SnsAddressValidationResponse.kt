/*
 * Gson-mapped list of addresses, left null when absent.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

data class SnsAddressValidationResponse(
    @SerializedName("addresses")
    var addresses: ArrayList<SnsAddress>? = null
)
