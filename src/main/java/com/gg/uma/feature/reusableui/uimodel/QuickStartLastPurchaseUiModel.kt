package com.gg.uma.feature.reusableui.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * The home screen's "quick start" card: the products of the user's last purchase, to add again in
 * one go.
 */
data class QuickStartLastPurchaseUiModel(
    val list: List<ProductModel> = emptyList(),
    override val uiType: Int = R.layout.viewholder_quick_start_last_purchase
) : BaseUiModel {
}
