package com.dornerel.mcommerce.android.model.catalog

import com.google.gson.annotations.SerializedName

/**
 * A wellness tag of a product (health claim or allergen, e.g. "Gluten Free"); tapping it searches
 * for [name]. [itemPosition] is the tag's place in the list shown.
 */
data class HealthClaimsAndAllergens(
    @SerializedName("name") val name: String? = null,
    @SerializedName("itemPosition") var itemPosition: Int? = null
)
