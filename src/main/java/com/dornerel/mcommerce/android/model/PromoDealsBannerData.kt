package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The promo banners of the deals page from the app configuration (its "v1" list). */
data class PromoDealsBannerData(
    @SerializedName("v1")
    val v1: List<PromoDealsBannerItem>? = null
)
