package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A section title of the communication-preferences card (orders/purchases first, then marketing).
 * [heading] is what a screen reader announces for the section; the orders section is the card's
 * first, so it sits at the top without the gap the later sections keep above them.
 */
data class CommPrefSubtitleUiModel(
    val title: String?,
    val heading: String? = null,
    val isOrder: Boolean = false,
    override val uiType: Int = R.layout.item_comm_prefs_subtitle
) : BaseUiModel {

    val isFirstSubtitle: Boolean
        get() = isOrder

    val description: String?
        get() = heading ?: title
}
