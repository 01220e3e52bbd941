package com.gg.uma.feature.flipp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * One flyer (publication) of the weekly-ad flyer list: [title], the [dateValidStr] shown under it
 * and the preview image at [flyerURL]. [flyerType] is "current" while the flyer is valid and
 * "upcoming" before it starts; [dateForAnalytics] is its start date as reported to analytics.
 */
data class FlyerListItemUIModel(
    val id: Int,
    val title: String?,
    val dateValidStr: String?,
    val flyerURL: String?,
    val flyerType: String?,
    val dateForAnalytics: String?,
    override val uiType: Int = R.layout.flyer_list_item
) : BaseUiModel
