package com.gg.uma.feature.newmember.model

import com.gg.uma.feature.newmember.ui.DietaryBottomSheetCallback

/**
 * What the dietary sheet opens with: the row it edits ([dietaryPrefUiModel], its selectable copy),
 * an optional [title] over the row's own, and where its save goes ([callback]).
 */
data class DietaryBottomSheetModel(
    val dietaryPrefUiModel: DietaryPrefUiModel,
    val title: String?,
    val callback: DietaryBottomSheetCallback
)
