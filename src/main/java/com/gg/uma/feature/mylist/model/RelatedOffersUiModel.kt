package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.wallet.model.DealItemCount
import com.dornerel.mcommerce.android.R

/** Deals related to a list item, with the line that counts them. */
data class RelatedOffersUiModel(
    val deals: List<DealUiModel> = emptyList(),
    val dealItemsCount: DealItemCount = DealItemCount(),
    override var uiType: Int = R.layout.fragment_my_list_tab_deals,
) : BaseUiModel {
    /** The deals, as the filters read them. */
    val data: List<DealUiModel> get() = deals
}
