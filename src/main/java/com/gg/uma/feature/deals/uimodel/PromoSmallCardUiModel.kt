package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PromoCode

/** A half-width promo code card of the promos tab (a promo code deal without image). */
data class PromoSmallCardUiModel(
    val tileTitle: String? = null,
    val subTitle: String? = null,
    val promoCode: String? = null,
    val dealID: String? = null,
    val promoCardObject: PromoCode? = null,
    override var uiType: Int = R.layout.viewholder_promo_small_card,
) : BaseUiModel {
    val header: String? get() = tileTitle
    val subHeader: String? get() = subTitle
    val coupon: String? get() = promoCode
}
