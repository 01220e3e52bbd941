package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** All bonus path deals with the header that counts them. */
data class BonusPathDealsUiModel(
    val data: List<DealUiModel> = emptyList(),
    val headerTxtUiModel: AllCouponsHeaderTextUiModel = AllCouponsHeaderTextUiModel(),
    override var uiType: Int = R.layout.fragment_all_coupons,
) : BaseUiModel {
    val dealCount: AllCouponsHeaderTextUiModel get() = headerTxtUiModel
}
