package com.gg.uma.feature.reward.uimodel

import android.graphics.Color
import com.dornerel.mcommerce.android.model.DefaultCashValue

/**
 * The cash-rewards card while cash rewards are switched off.
 * @property defaultCashValue points-to-dollars rate shown in the copy
 * @property isChecked state of the card's switch
 * @property titleColor colour of the title text
 */
data class CashRewardsToggleOffUiModel(
    val title: String? = null,
    val subTitle: String? = null,
    val subTitle2: String? = null,
    val subTitle2Ada: String? = null,
    val imageUrl: String? = null,
    val ctaLink1: String? = null,
    val ctaLink2: String? = null,
    val defaultCashValue: DefaultCashValue? = null,
    val isChecked: Boolean = false,
    val titleColor: Int = Color.BLACK,
) {
    val cashRewardsLogo: String? get() = imageUrl

    fun subTitleText(): String = subTitle.orEmpty()

    fun titleTextColor(): Int = titleColor
}
