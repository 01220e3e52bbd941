package com.gg.uma.feature.mykitchen.model

import com.google.gson.annotations.SerializedName

/** A recipe of the My Kitchen feed. */
data class MyKitchenRecipe(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("servings")
    val servings: String? = null,
    @SerializedName("calories")
    val calories: Int? = null,
    @SerializedName("prepTimeMinutes")
    val prepTimeMinutes: Int? = null,
    @SerializedName("recipeUrl")
    val recipeUrl: String? = null
)
