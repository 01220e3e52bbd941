package com.gg.uma.feature.dashboard.home.uimodel

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/**
 * One tile of the feature navigation row (Weekly Ad, Deals, Rewards ...).
 * @property featureTitle the tile's label; click handlers compare it (e.g. "Weekly Ad")
 * @property backgroundColor background colour (resolved colour int)
 * @property count the badge count (shown when above 0, with the count layout)
 */
data class FeatureItemUiModel(
    val featureTitle: String? = null,
    val backgroundColor: Int = 0,
    val icon: Int = 0,
    val count: Int = 0,
    val contentDescription: String? = null,
    override var uiType: Int = R.layout.viewholder_feature_item,
) : BaseUiModel
