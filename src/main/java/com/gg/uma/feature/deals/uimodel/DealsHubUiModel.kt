package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.wineshop.uimodel.MiscInfo
import com.dornerel.mcommerce.android.R

/**
 * One page of deals hub search results.
 * @property numFound number of deals found in all (across pages)
 * @property miscInfo search data (e.g. the attribution token for analytics)
 */
data class DealsHubUiModel(
    val data: List<DealUiModel> = emptyList(),
    val numFound: Int? = null,
    val miscInfo: MiscInfo? = null,
    override var uiType: Int = R.layout.fragment_deals_search_result,
) : BaseUiModel
