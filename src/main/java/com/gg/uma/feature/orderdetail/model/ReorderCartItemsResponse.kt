package com.gg.uma.feature.orderdetail.model

import com.google.gson.annotations.SerializedName

/** The answer to re-ordering a past order: how many of its items were added to the cart. */
data class ReorderCartItemsResponse(
    @SerializedName("countItemAdded")
    val countItemAdded: Int? = null
)
