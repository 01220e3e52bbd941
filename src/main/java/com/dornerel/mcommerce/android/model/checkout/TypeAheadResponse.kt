package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

/** The address type-ahead's answer: the suggested addresses for the typed text. */
data class TypeAheadResponse(
    @SerializedName("results") val results: List<TypeAheadResultsArray>? = null
)
