package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel

/**
 * The recipe card is announced once, as a button named by the recipe and its serving count (the
 * card's children are merged into it).
 */
fun SemanticsPropertyReceiver.mealsReceipeCardItemSemantics(mealsReceipeUiModel: MealsRecipeUiModel) {
    role = Role.Button
    contentDescription = listOf(mealsReceipeUiModel.name.orEmpty(), mealsReceipeUiModel.serving)
        .filter { it.isNotBlank() }
        .joinToString(", ")
}
