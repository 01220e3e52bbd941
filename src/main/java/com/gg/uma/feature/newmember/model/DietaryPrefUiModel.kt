package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.flow.StateFlow

/** How the dietary chips of a row behave: shown as the saved opt-ins, or selectable in the sheet. */
enum class DietaryPrefAction {
    OPT_IN,
    SELECTABLE
}

/**
 * A row of the dietary-preferences card: the diets the user shops for ([isDietPref]) or the
 * allergies and restrictions. [dietaryStateFlow] holds the chips the row shows; the row's copy
 * for the edit sheet swaps it for the editable flow with [DietaryPrefAction.SELECTABLE].
 * [isChipOnClick] tells a chip tap (save at once) from a tap on the row's add link (open the sheet).
 * The allergies row carries the disclaimer.
 */
data class DietaryPrefUiModel(
    val subTitle: String? = null,
    val itemIndex: Int? = null,
    val dietaryStateFlow: StateFlow<Any?>? = null,
    val isLastItem: Boolean = false,
    val isDietPref: Boolean = true,
    val dietaryPrefAction: DietaryPrefAction = DietaryPrefAction.OPT_IN,
    val allowBlankSelect: Boolean = false,
    var isChipOnClick: Boolean = false,
    override val uiType: Int = R.layout.item_dietary_prefs
) : BaseUiModel {

    val title: String?
        get() = subTitle

    val showDisclaimer: Boolean
        get() = !isDietPref
}
