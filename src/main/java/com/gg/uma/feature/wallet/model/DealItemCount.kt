package com.gg.uma.feature.wallet.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The "N results" line above a list of deals. */
data class DealItemCount(
    val count: String? = null,
    override val uiType: Int = R.layout.viewholder_item_count
) : BaseUiModel
