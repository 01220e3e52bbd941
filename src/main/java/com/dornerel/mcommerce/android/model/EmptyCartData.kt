package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** What the empty cart shows. */
data class EmptyCartData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subText") val subText: String? = null
)
