package com.gg.uma.feature.search.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.dornerel.mcommerce.android.R

/**
 * A search suggestion (typed text, recent search or suggested term) that starts a search.
 * @property word the text searched for
 * @property name the text shown (defaults to [word])
 * @property seeMore filters the search opens with (from an AEM "see more" link)
 * @property isFromRecentSearch the suggestion is one of the user's recent searches
 */
data class SearchSuggestionUiModel(
    val word: String? = null,
    val name: String? = word,
    val seeMore: AEMCTALinkModel? = null,
    val isFromRecentSearch: Boolean = false,
    override var uiType: Int = R.layout.viewholder_search_suggestion_item,
) : BaseUiModel
