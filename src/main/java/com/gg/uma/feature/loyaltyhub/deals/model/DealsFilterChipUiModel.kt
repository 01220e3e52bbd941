package com.gg.uma.feature.loyaltyhub.deals.model

/** A filter chip above the deals list; [pushSection] names the deals it filters to. */
data class DealsFilterChipUiModel(
    val title: String = "",
    var isSelected: Boolean = false,
    val id: Int = 0,
    val pushSection: String? = null,
    val position: Int = -1
)
