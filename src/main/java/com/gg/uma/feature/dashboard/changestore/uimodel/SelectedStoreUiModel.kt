package com.gg.uma.feature.dashboard.changestore.uimodel

import androidx.annotation.DrawableRes

/**
 * The store the dashboard's change-store row shows: its address line and the banner logo.
 */
data class SelectedStoreUiModel(
    val address: String? = null,
    @DrawableRes val logo: Int = 0
)
