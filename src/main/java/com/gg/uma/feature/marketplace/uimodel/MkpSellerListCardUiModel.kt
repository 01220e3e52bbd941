package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.SellerListItem
import com.dornerel.mcommerce.android.R

/** The seller card row of the sellers list: one seller card per seller. */
data class MkpSellerListCardUiModel(
    val sellers: List<SellerListItem>,
    override var uiType: Int = R.layout.viewholder_mkp_seller_list_card
) : BaseUiModel
