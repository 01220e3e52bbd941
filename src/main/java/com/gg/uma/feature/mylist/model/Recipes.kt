package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

/** A recipe a list item was added from: its id and name. */
data class Recipes(
    @SerializedName("recipeId") var recipeId: String? = null,
    @SerializedName("recipeName") var recipeName: String? = null
)
