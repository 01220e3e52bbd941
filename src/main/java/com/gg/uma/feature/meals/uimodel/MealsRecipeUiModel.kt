package com.gg.uma.feature.meals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import java.util.Locale

/**
 * A meal recipe tile: what it is, how long it takes and for how many, and its price per serving
 * (with the higher price it replaces, when on sale).
 */
data class MealsRecipeUiModel(
    val itemId: String? = null,
    val mealName: String? = null,
    val calories: Int? = null,
    val cookingTime: String? = null,
    val recipeImageUrl: String? = null,
    val servingCount: Int? = null,
    val currentPrice: Double? = null,
    val originalPrice: Double? = null,
    val productId: String? = null,
    val sponsored: Boolean? = false,
    val adobeMetrics: String? = null,
    val analyticsTag: String? = null,
    val viewHolderType: Int = R.layout.viewholder_pdp_recipe_item,
    /** Whether the recipe comes from the e-store; the product page leaves such recipes out. */
    val isEstoreRecipe: Boolean? = null
) : BaseUiModel {

    override val uiType: Int
        get() = viewHolderType

    val name: String? get() = mealName
    val image: String? get() = recipeImageUrl
    val isSponsored: Boolean? get() = sponsored

    /** The recipe variant's id (the mapper keeps the variant's id in productId). */
    val variantId: String? get() = productId

    /** E.g. "4 servings"; empty when unknown. */
    val serving: String
        get() = servingCount?.let { if (it == 1) "1 serving" else "$it servings" } ?: ""

    val isPriceAvailable: Boolean get() = currentPrice != null && currentPrice > 0
    val isOriginalPriceAvailable: Boolean
        get() = originalPrice != null && currentPrice != null && originalPrice > currentPrice

    /** The price per serving, e.g. "$3.49". */
    val digitPrice: String get() = formatPrice(currentPrice)
    val digitBasePrice: String get() = formatPrice(originalPrice)

    /** The estimated price label, e.g. "Est. $3.49 / serving"; null without a price. */
    val estDigitPrice: String?
        get() = if (isPriceAvailable) "Est. ${formatPrice(currentPrice)} / serving" else null

    /** The cooking time in minutes as shown, e.g. "1 hr 15 min"; empty when unknown. */
    @get:JvmName("recipeTimeValue")
    val recipeTime: String
        get() = recipeTime()

    fun recipeTime(): String {
        val minutes = cookingTime?.trim()?.toIntOrNull() ?: return ""
        val hours = minutes / 60
        val rest = minutes % 60
        return when {
            hours == 0 -> "$rest min"
            rest == 0 -> "$hours hr"
            else -> "$hours hr $rest min"
        }
    }

    /** The cooking time spelled out for screen readers, e.g. "1 hour 15 minutes". */
    fun recipeTimeContentDesc(): String {
        val minutes = cookingTime?.trim()?.toIntOrNull() ?: return ""
        val hours = minutes / 60
        val rest = minutes % 60
        val hourText = if (hours == 1) "1 hour" else "$hours hours"
        val minuteText = if (rest == 1) "1 minute" else "$rest minutes"
        return when {
            hours == 0 -> minuteText
            rest == 0 -> hourText
            else -> "$hourText $minuteText"
        }
    }

    private fun formatPrice(price: Double?): String =
        price?.let { String.format(Locale.US, "$%.2f", it) } ?: ""
}
