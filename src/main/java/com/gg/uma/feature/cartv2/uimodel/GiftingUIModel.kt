package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The cart's gifting row: whether the order is a gift ([isGiftingOn], null: not set) and for whom ([toName]). */
data class GiftingUIModel(
    val isGiftingOn: Boolean? = null,
    val toName: String? = null,
    override val uiType: Int = R.layout.viewholder_cart_gifting,
) : BaseUiModel
