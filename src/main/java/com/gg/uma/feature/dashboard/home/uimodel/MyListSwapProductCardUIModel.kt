package com.gg.uma.feature.dashboard.home.uimodel

/** A product offered as a swap for a list item: its name and image as its card shows them. */
data class MyListSwapProductCardUIModel(
    val name: String? = null,
    val imageUrl: String? = null
)
