package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import kotlinx.parcelize.Parcelize

/**
 * The halo navigation row of the home screen: the AEM features shown as round shortcuts.
 * Equality follows the feature list, so a rebuilt row with the same features is the same row.
 */
@Parcelize
data class HaloNavUiModel(
    val listOfFeatures: List<HaloItemUiModel>,
    override var uiType: Int = R.layout.viewholder_halo_navigation
) : BaseUiModel, Parcelable
