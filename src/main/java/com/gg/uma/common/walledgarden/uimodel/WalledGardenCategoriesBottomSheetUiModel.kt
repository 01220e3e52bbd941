package com.gg.uma.common.walledgarden.uimodel

import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData

/**
 * The walled-garden "see all categories" sheet: its title and the aisles it lists.
 */
data class WalledGardenCategoriesBottomSheetUiModel(
    val title: String? = null,
    val data: List<WalledGardenAisleUiData> = emptyList()
)
