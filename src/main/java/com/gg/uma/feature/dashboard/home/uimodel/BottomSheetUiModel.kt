package com.gg.uma.feature.dashboard.home.uimodel

import androidx.core.text.HtmlCompat
import com.gg.uma.base.BaseUiModel

/**
 * A "see all" sheet of a home or deals module (the see-all layouts): the module's name as title,
 * the deal count as subtitle, and the deals (or other rows) it lists.
 * @property isHeaderUpdatesEnabled the sheet uses the design-system sheet headers
 */
data class BottomSheetUiModel(
    val moduleName: String? = null,
    val hasDeals: Boolean = false,
    val dealCountText: String? = null,
    val deals: List<BaseUiModel> = emptyList(),
    val isHeaderUpdatesEnabled: Boolean = false
) {
    val title: String? get() = moduleName

    /** The title with its HTML markup (bold, line breaks) applied. */
    val titleFromHTML: CharSequence
        get() = HtmlCompat.fromHtml(moduleName.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

    val subTitle: String? get() = dealCountText

    /** The rows of the sheet. */
    val data: List<BaseUiModel> get() = deals

    val isDsSheetHeadersEnabled: Boolean get() = isHeaderUpdatesEnabled
}
