package com.gg.uma.feature.mylist.model

/** The filter pills above the shopping list and the one selected (null: all items). */
data class MyListFilterPillsUiModel(
    val pills: List<String> = emptyList(),
    var selectedPill: String? = null
)
