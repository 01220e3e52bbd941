package com.gg.uma.feature.dietarypreferences

import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPreferencesGridViewPStateFlow
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The customer's dietary preferences as the last fetch or save answered, shared by the screens
 * that show them: the diets ([DietaryPrefDataMapper.DIETARY_PREFERENCE]) and the allergies and
 * restrictions, each as an editable flow (every choice, for the edit sheet) and an opt-in flow
 * (the opted-in ones, for the saved chips). The refresh calls rebuild the flows from the response.
 */
object DietaryPreferencesUtils {

    private var dietaryPreferencesResponse: DataWrapper<DietaryPreferencesResponse>? = null

    val dietaryPreferencesStateFlow = MutableStateFlow(DietaryPreferencesGridViewPStateFlow(emptyList()))
    val dietaryRestrictionsStateFlow = MutableStateFlow(DietaryPreferencesGridViewPStateFlow(emptyList()))
    val dietaryPreferencesOptInUiState = MutableStateFlow(DietaryPreferencesGridViewPStateFlow(emptyList()))
    val dietaryRestrictionOptInUiState = MutableStateFlow(DietaryPreferencesGridViewPStateFlow(emptyList()))

    fun setDietaryPreferencesResponse(response: DataWrapper<DietaryPreferencesResponse>) {
        dietaryPreferencesResponse = response
    }

    fun refreshDietaryPreferencesStateFlows() {
        val diets = ofCategory(DietaryPrefDataMapper.DIETARY_PREFERENCE)
        dietaryPreferencesStateFlow.value = DietaryPreferencesGridViewPStateFlow(diets)
        dietaryPreferencesOptInUiState.value = DietaryPreferencesGridViewPStateFlow(diets.filter(::isOptedIn))
    }

    fun refreshDietaryRestrictionStateFlows() {
        val restrictions = ofCategory(DietaryPrefDataMapper.DIETARY_RESTRICTION)
        dietaryRestrictionsStateFlow.value = DietaryPreferencesGridViewPStateFlow(restrictions)
        dietaryRestrictionOptInUiState.value = DietaryPreferencesGridViewPStateFlow(restrictions.filter(::isOptedIn))
    }

    private fun ofCategory(category: String): List<DietaryPreferences> =
        dietaryPreferencesResponse?.data?.dietaryPreferences.orEmpty().filter { it.subCategoryCode == category }

    private fun isOptedIn(preference: DietaryPreferences): Boolean =
        preference.optChoices?.firstOrNull()?.choice == DietaryPrefDataMapper.OPT_IN

    /** A failed dietary call ([res]) and what its "Try again" does ([tryAgainClick]). */
    class DietaryPrefServiceErrorModel(
        val res: DataWrapper<DietaryPreferencesResponse>,
        val tryAgainClick: () -> Unit
    )
}
