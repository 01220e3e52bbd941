package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** All coupons of a deals list with the header that counts them. */
data class AllDealsUiModel(
    val data: List<DealUiModel> = emptyList(),
    val headerTxtUiModel: AllCouponsHeaderTextUiModel = AllCouponsHeaderTextUiModel(),
    override var uiType: Int = R.layout.fragment_all_coupons,
) : BaseUiModel {
    /** The header with the count of [data]. */
    val dealCount: AllCouponsHeaderTextUiModel get() = headerTxtUiModel
}
