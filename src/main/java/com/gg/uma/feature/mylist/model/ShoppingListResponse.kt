/*
 * Gson model that reads the shoppingList field from the JSON key shoppingList.
 */
package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

data class ShoppingListResponse(
    @SerializedName("shoppingList")
    val shoppingList: List<ShoppingList>
)
