package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The texts of the deals shown in the shopping list. */
data class ListDealsInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)
