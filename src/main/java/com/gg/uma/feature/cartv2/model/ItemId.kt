package com.gg.uma.feature.cartv2.model

import com.google.gson.annotations.SerializedName

/** A substitute item chosen for a cart product: its id and the algorithm type that proposed it. */
data class ItemId(
    @SerializedName("itemId")
    val itemId: String,
    @SerializedName("algoType")
    val algoType: String
)
