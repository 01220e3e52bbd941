package com.gg.uma.feature.reviewsubstitutions.model

import com.google.gson.annotations.SerializedName

/** The user's answer (APPROVED/REJECTED) to one item the shopper substituted. */
data class Substitution(
    @SerializedName("originalItemId") val originalItemId: String? = null,
    @SerializedName("originalItemDescription") val originalItemDescription: String? = null,
    @SerializedName("originalItemQty") val originalItemQty: Int? = null,
    @SerializedName("originalItemTotal") val originalItemTotal: String? = null,
    @SerializedName("upc") val upc: String? = null,
    @SerializedName("orderedItemId") val orderedItemId: String? = null,
    @SerializedName("substitutedItemId") val substitutedItemId: String? = null,
    @SerializedName("substitutedItemDescription") val substitutedItemDescription: String? = null,
    @SerializedName("substitutedItemQty") val substitutedItemQty: Int? = null,
    @SerializedName("substitutedItemUpcId") val substitutedItemUpcId: String? = null,
    @SerializedName("substitutedItemPrice") val substitutedItemPrice: String? = null,
    @SerializedName("entryId") val entryId: String? = null,
    @SerializedName("subApprovalStatus") val subApprovalStatus: String? = null,
    @SerializedName("scannedUpc") val scannedUpc: String? = null,
    @SerializedName("pickedItemUpcPk") val pickedItemUpcPk: String? = null
)
