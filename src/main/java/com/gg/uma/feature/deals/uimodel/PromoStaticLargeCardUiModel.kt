package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** A full-width promotion card with fixed content (texts, image and link set in the app). */
data class PromoStaticLargeCardUiModel(
    val header: String? = null,
    val subHeader: String? = null,
    val coupon: String? = null,
    val imageUrl: String? = null,
    val imageAda: String? = null,
    val ctaLink: String? = null,
    override var uiType: Int = R.layout.viewholder_static_promo_big_card,
) : BaseUiModel
