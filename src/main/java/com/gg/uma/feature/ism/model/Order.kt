/*
 * The order of a geo promotion request, named by banner and store id.
 */
package com.gg.uma.feature.ism.model

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null
)
