package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The row of links at the end of the deals for-you tab. */
data class DealsLinksUiModel(
    override var uiType: Int = R.layout.viewholder_deals_links,
) : BaseUiModel
