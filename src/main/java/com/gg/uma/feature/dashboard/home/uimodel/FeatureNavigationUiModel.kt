package com.gg.uma.feature.dashboard.home.uimodel

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/** The feature navigation row of the home screen: its tiles in display order. */
data class FeatureNavigationUiModel(
    val featureList: List<FeatureItemUiModel> = emptyList(),
    override var uiType: Int = R.layout.viewholder_feature_navigation,
) : BaseUiModel
