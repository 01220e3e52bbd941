package com.gg.uma.feature.mykitchen.model

import com.google.gson.annotations.SerializedName

/** The recipes the My Kitchen feed offers for a store. */
data class MyKitchenResponse(
    @SerializedName("recipes")
    val recipes: List<MyKitchenRecipe>? = null
)
