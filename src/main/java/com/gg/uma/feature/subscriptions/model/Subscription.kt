/*
 * Gson model that reads or writes a list of CartItems under "cartItems".
 */
package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("cartItems")
    val cartItems: List<CartItems>
)
