package com.gg.uma.feature.cartv2.model

import com.google.gson.annotations.SerializedName

/** The substitution choice of one cart item: its preference and the chosen substitutes. */
data class CartSubstitutionSelectionRequest(
    @SerializedName("substitutionPreference")
    val substitutionPreference: String?,
    @SerializedName("itemIdList")
    val itemIdList: List<ItemId>?
)
