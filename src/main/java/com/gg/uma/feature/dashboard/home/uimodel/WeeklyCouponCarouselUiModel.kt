package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The weekly ad coupons carousel. */
data class WeeklyCouponCarouselUiModel(
    val couponList: List<WeeklyCouponUiData> = emptyList(),
    override var uiType: Int = R.layout.viewholder_weekly_coupon_carousel_new,
) : BaseUiModel
