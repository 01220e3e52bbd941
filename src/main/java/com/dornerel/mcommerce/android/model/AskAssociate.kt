package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Aisle settings of the app configuration: the products to ask a store associate about. */
data class AskAssociate(
    @SerializedName("askAssociate") val askAssociate: List<String>? = null
)
