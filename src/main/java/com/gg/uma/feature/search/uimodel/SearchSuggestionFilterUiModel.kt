package com.gg.uma.feature.search.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A suggestion that searches within a filter: a category (aisle) or an own brand, named by
 * [selectedSuggestionFilter].
 */
@Parcelize
data class SearchSuggestionFilterUiModel(
    val selectedSuggestionFilter: String? = null,
    val isCategory: Boolean = false,
    val isOwnBrand: Boolean = false,
) : Parcelable
