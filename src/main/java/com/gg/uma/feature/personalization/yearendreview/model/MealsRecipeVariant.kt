/*
 * Gson model for one recipe variant, holding ids, images, pricing, rating, cooking time, serving
 * count, nutrition and sponsorship data read from JSON.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case (recipe_id, serving_count) and camelCase (basePrice, isSponsored), so each
 * SerializedName must match the payload exactly; since every parameter has a default, absent keys
 * keep that default, and nutrition starts as an empty RecipeNutrition.
 */
data class MealsRecipeVariant(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("recipe_id")
    var recipeId: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("images")
    var images: Images? = null,
    @SerializedName("cooking_time")
    var cookingTime: Long? = null,
    @SerializedName("price")
    var price: Double? = null,
    @SerializedName("basePrice")
    var basePrice: Double? = null,
    @SerializedName("rating")
    var rating: Double? = null,
    @SerializedName("shoppable_url")
    var shoppableUrl: String? = null,
    @SerializedName("serving_count")
    var servingCount: Long? = null,
    @SerializedName("variant_id")
    var variantId: Long? = null,
    @SerializedName("nutrition")
    var nutrition: RecipeNutrition = RecipeNutrition(),
    @SerializedName("isSponsored")
    var isSponsored: Boolean? = null,
    @SerializedName("adobeMetrics")
    var adobeMetrics: String? = null
)
