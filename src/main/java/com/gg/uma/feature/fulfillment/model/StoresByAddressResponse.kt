package com.gg.uma.feature.fulfillment.model

import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.google.gson.annotations.SerializedName

/** The stores serving an address, with the address as the service validated it. */
data class StoresByAddressResponse(
    @SerializedName("stores")
    val stores: List<EcomDeliveryStore>? = null,
    @SerializedName("address")
    val address: ZipValidationResponse.ValidatedAddress? = null,
    @SerializedName("validationStatuses")
    val validationStatuses: List<String>? = null
)
