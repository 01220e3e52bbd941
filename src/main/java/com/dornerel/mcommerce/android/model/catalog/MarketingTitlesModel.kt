package com.dornerel.mcommerce.android.model.catalog

import com.google.gson.annotations.SerializedName

/**
 * One marketing title of a wine in the catalogue (e.g. "Tasting notes" with its text), listed
 * above the product details of a wine opened from the wine shop.
 */
data class MarketingTitlesModel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
) {
    /** The title and its text on one line ("Tasting notes: ..."). */
    val displayText: String
        get() = listOfNotNull(title, description).filter { it.isNotBlank() }.joinToString(": ")
}
