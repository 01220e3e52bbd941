package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

/** The field facets of a product search: each field's values with their result counts. */
data class FacetFields(
    @SerializedName("departmentName") var departmentName: List<DepartmentName>? = null,
    @SerializedName("brand") var brand: List<Brand>? = null,
    @SerializedName("nutrition") var nutrition: List<Nutrition>? = null,
    @SerializedName("sellerName") var sellerName: List<SellerName>? = null,
    @SerializedName("wineRegion") var wineRegion: List<WineRegion>? = null,
    @SerializedName("wineVarietal") var wineVarietal: List<WineVarietal>? = null,
    @SerializedName("nutritionContent") var nutritionContent: List<NutritionContent>? = null,
    @SerializedName("diet") var diet: List<Diet>? = null,
    @SerializedName("dietaryRestriction") var dietaryRestriction: List<DietaryRestriction>? = null
)
