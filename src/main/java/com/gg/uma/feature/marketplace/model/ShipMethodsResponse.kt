package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/** The shipping methods of every marketplace seller for a zip code. */
data class ShipMethodsResponse(
    @SerializedName("shipMethods")
    val shipMethods: MutableList<ShipMethods> = mutableListOf()
)
