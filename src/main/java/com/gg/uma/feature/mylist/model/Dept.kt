package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

/**
 * A department facet of the purchase history ("buy it again"): its id and name.
 * The id "0" stands for all departments.
 */
data class Dept(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("nm")
    val nm: String? = null,
)
