package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The count line above a list of coupons, e.g. "24 deals". */
data class AllCouponsHeaderTextUiModel(
    val text: String? = null,
    override var uiType: Int = R.layout.viewholder_all_coupons_refine,
) : BaseUiModel
