package com.gg.uma.ui.compose.profilepreference.dietarypreferences

import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences

/** What a dietary chip grid shows: the diets or restrictions ([dietaryPrefs]) with their choices. */
data class DietaryPreferencesGridViewPStateFlow(
    val dietaryPrefs: List<DietaryPreferences>? = null
)
