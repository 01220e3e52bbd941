package com.gg.uma.feature.wallet.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** A category of the user's clipped deals, with its deals and how it is shown. */
data class ClippedDealUiModel(
    val categoryName: String? = null,
    val categoryImage: Int? = null,
    val categoryHeader: String? = null,
    val categoryText: String? = null,
    val dealList: List<BaseUiModel>? = null,
    val aisleImageMethod: Boolean = false,
    override val uiType: Int = R.layout.viewholder_clipped_deals_categories
) : BaseUiModel {
    val dealsList: List<BaseUiModel>? get() = dealList
}
