package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.model.DietaryPrefUiModel

/**
 * The dietary sheet's save for the row [model] of the profile screen [fragment]: the choices are
 * saved through its view model (after the diets, the restrictions sheet follows).
 */
class DietaryBottomSheetCallback(
    private val model: DietaryPrefUiModel,
    private val fragment: ProfileAndPreferencesFragment
) {
    fun onSaveClick() {
        fragment.viewModel.updateDietaryPreferencesOnSaveClick(model)
    }
}
