/*
 * Payload of a geo promotion request: the order it concerns.
 */
package com.gg.uma.feature.ism.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("order")
    val order: Order? = null
)
