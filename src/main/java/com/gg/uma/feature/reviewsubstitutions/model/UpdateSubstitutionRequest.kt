package com.gg.uma.feature.reviewsubstitutions.model

import com.google.gson.annotations.SerializedName

/**
 * Approves or declines the substitutions of an order's item; an out-of-stock item that was not
 * replaced is declined with its own fields and no substitutions.
 */
data class UpdateSubstitutionRequest(
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("fulfillmentOrderNumber") val fulfillmentOrderNumber: String? = null,
    @SerializedName("storeNumber") val storeNumber: String? = null,
    @SerializedName("orderedItemId") val orderedItemId: String? = null,
    @SerializedName("originalUpc") val originalUpc: String? = null,
    @SerializedName("originalItemId") val originalItemId: String? = null,
    @SerializedName("originalItemQty") val originalItemQty: Int? = null,
    @SerializedName("originalItemDescription") val originalItemDescription: String? = null,
    @SerializedName("outOfStockFlag") val outOfStockFlag: Boolean? = null,
    @SerializedName("subApprovalStatus") val subApprovalStatus: String? = null,
    @SerializedName("substitutions") val substitutions: List<Substitution>? = null
)
