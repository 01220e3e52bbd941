package com.gg.uma.feature.dashboard.savings.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * One savings event tile ("highlights of the week"): the event and its deals count text.
 * @property savingData deals count text, starting with the count (e.g. "12 deals")
 * @property position number of tiles in the row
 * @property isHighlighted the tile shown first and highlighted
 */
data class SavingsItemUiData(
    val eventName: String = "",
    val savingData: String = "",
    val position: Int = 0,
    var isHighlighted: Boolean = false,
    override var uiType: Int = R.layout.viewholder_savings_item,
) : BaseUiModel {
    /** The event name, as the category screens call it. */
    val title: String get() = eventName

    /** The deals count text, as the category screens call it. */
    val savings_count: String get() = savingData
}
