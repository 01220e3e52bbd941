package com.gg.uma.feature.reusableui.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * The home screen's "quick start" card: the products of the user's last purchase, to add again in
 * one go.
 */
data class QuickStartLastPurchaseUiModel(
    val list: List<ProductModel> = emptyList(),
    override val uiType: Int = QUICK_START_LAST_PURCHASE_UI_TYPE
) : BaseUiModel {
    companion object {
        /** No layout of its own yet: a view type distinct from the layout ids of the other cards. */
        const val QUICK_START_LAST_PURCHASE_UI_TYPE = -0x5157
    }
}
