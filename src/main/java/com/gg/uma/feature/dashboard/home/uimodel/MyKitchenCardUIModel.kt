package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * One recipe card of the home screen's My Kitchen carousel.
 * @property prepTimeMinutes preparation time in minutes (null when unknown)
 */
data class MyKitchenCardUIModel(
    val id: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val serving: String? = null,
    val calories: Int? = null,
    val prepTimeMinutes: Int? = null,
    val recipeUrl: String? = null,
    override var uiType: Int = R.layout.viewholder_mykitchen_card
) : BaseUiModel {

    /** Shown time: "45 min", or "1 hr 15 min" from an hour on; empty when unknown. */
    fun recipeTime(): String {
        val minutes = prepTimeMinutes ?: return ""
        val hours = minutes / 60
        val rest = minutes % 60
        return when {
            hours == 0 -> "$rest min"
            rest == 0 -> "$hours hr"
            else -> "$hours hr $rest min"
        }
    }

    /** Spoken form of [recipeTime]. */
    fun recipeTimeContentDesc(): String {
        val minutes = prepTimeMinutes ?: return ""
        val hours = minutes / 60
        val rest = minutes % 60
        return when {
            hours == 0 -> "$rest minutes"
            rest == 0 -> "$hours hours"
            else -> "$hours hours $rest minutes"
        }
    }

    fun getContentDescription(): String =
        listOfNotNull(title, recipeTimeContentDesc().takeIf { it.isNotEmpty() }, serving).joinToString(", ")
}
