package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A dialogue card of the subscription screen: its [text] and its [position] among the cards.
 * [role] 0 marks the card whose text carries the tappable "a peek at the possibilities" phrase;
 * it follows the position unless given.
 */
data class FPDialogueUIModel(
    val text: String? = null,
    val position: Int = 0,
    val role: Int = position,
    override val uiType: Int = R.layout.layout_fp_dialogue
) : BaseUiModel
