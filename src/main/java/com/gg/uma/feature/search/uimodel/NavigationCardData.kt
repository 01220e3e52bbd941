package com.gg.uma.feature.search.uimodel

import androidx.annotation.DrawableRes

/**
 * A card of the search results that leads to another results tab (products, deals, recipes):
 * its icon, its text (e.g. "12 results for deals") and what a tap does.
 */
data class NavigationCardData(
    @DrawableRes val iconRes: Int,
    val description: String,
    val onClick: () -> Unit,
)
