package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

/** The departments the household has bought from (the "buy it again" filter pills). */
data class PurchaseHistoryFacetsResponse(
    @SerializedName("depts")
    val depts: List<Dept>? = null
)
