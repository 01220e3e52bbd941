/*
 * Request body pairing one address with a fulfillment type; Gson writes the addresses property
 * under the key address.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

data class SnsAddressValidationRequest(
    @SerializedName("address")
    var addresses : SnsAddress? = null,
    @SerializedName("fulfillmentType")
    var fulfillmentType: FulfillmentType? = null
)
