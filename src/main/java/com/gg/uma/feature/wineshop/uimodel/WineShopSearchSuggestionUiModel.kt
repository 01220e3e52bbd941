package com.gg.uma.feature.wineshop.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A search term offered under the wine shop's search field: a recent search of the user
 * ([isRecent]) or another suggestion. [isLastItem] marks the last row of its group.
 */
data class WineShopSearchSuggestionUiModel(
    val searchTermOriginal: String? = null,
    val isRecent: Boolean = false,
    var isLastItem: Boolean = false,
    override val uiType: Int = R.layout.viewholder_wine_search_suggestion_item
) : BaseUiModel

/** The title row above a group of wine shop search suggestions. */
data class WineShopSearchSuggestionHeaderUiModel(
    val title: String,
    override val uiType: Int = R.layout.viewholder_wine_search_suggestion_header
) : BaseUiModel
