/*
 * Carries whether the birthday was updated and uses the birthday card layout as its view type.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class BirthdayCardUiModel(
    val isBirthdayUpdated: Boolean = false,
    override var uiType: Int = R.layout.viewholder_birthday_card
) : BaseUiModel
