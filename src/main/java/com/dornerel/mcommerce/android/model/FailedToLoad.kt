package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Content shown when the rewards scorecard could not be loaded. */
data class FailedToLoad(
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
