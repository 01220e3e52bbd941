package com.gg.uma.feature.dashboard.home.uimodel

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/** The "my kitchen" carousel of the home screen (signed-in users): its cards and header. */
data class MyKitchenCarouselUIModel(
    val cards: List<MyKitchenCardUIModel> = emptyList(),
    val headerTitle: String? = null,
    override var uiType: Int = R.layout.viewholder_mykitchen_carousel,
) : BaseUiModel
