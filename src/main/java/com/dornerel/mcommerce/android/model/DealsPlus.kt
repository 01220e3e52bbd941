package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The deals-plus section of the AEM loyalty hub ("dealsPlus"): the filter chips of the deals
 * screen and the copy shown when a filter finds no deals.
 */
data class DealsPlus(
    @SerializedName("v1") val v1: DealsPlusV1? = null
)

data class DealsPlusV1(
    @SerializedName("filters") val filters: List<DealsPlusFilter?>? = null,
    @SerializedName("emptyState") val emptyState: Contingency? = null
)
