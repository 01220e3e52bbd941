package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/** The marketplace landing data: its zones, one of which lists the sellers. */
data class SellerListDataResponse(
    @SerializedName("items")
    val items: List<SellerListItem?>? = null
)
