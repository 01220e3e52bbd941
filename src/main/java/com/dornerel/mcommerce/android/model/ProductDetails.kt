package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Texts of the product details page from the app configuration (warnings and disclaimer). */
data class ProductDetails(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("disclaimerDesc")
    val disclaimerDesc: String = "",
    @SerializedName("warningsDesc")
    val warningsDesc: String = ""
)
