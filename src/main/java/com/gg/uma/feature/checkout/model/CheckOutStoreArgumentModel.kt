package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * What the store picker is opened for, passed as JSON in its arguments: the screen it is opened
 * from (e.g. "in_store_home") and the shopping mode label ("store", "pickup" or "delivery").
 */
data class CheckOutStoreArgumentModel(
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("selectionType")
    val selectionType: String? = null
)
