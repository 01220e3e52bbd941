package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * One section of a product's ingredients and details (e.g. "Ingredients", "Product Details",
 * a warning): its title and text. A section whose text is a link opens it when tapped; a warning
 * section may show the warning icon.
 */
data class ProductDetail(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("isUrlLink") val isUrlLink: Boolean = false,
    @SerializedName("isWarningIconEnabled") val isWarningIconEnabled: Boolean = false
)
