package com.gg.uma.feature.ism.ui

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The default card of the in-store home's hero carousel: a [title] and [subTitle] over the default
 * image, shown where no banner is served.
 */
data class DefaultIsmHeroCarousalUIModel(
    val title: String? = null,
    val subTitle: String? = null,
    override val uiType: Int = R.layout.viewholder_ism_hero_carousel_default_item,
) : BaseUiModel
