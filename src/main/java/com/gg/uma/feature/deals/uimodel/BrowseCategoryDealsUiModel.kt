package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The deals of one category (department) with the text that counts them. */
data class BrowseCategoryDealsUiModel(
    val data: List<DealUiModel>? = null,
    val dealHeaderText: String? = null,
    override var uiType: Int = R.layout.fragment_all_deals_for_categories,
) : BaseUiModel
