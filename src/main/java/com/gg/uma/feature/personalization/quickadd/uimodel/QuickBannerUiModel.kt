package com.gg.uma.feature.personalization.quickadd.uimodel

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.base.BaseUiModel

/**
 * The quick basket banner ("add your usual items in one tap"): its texts and the products the
 * basket would add (their images are shown on the banner).
 */
data class QuickBannerUiModel(
    val title: String? = null,
    val subTitle: String? = null,
    val ctaText: String? = null,
    val productList: List<ProductModel> = emptyList(),
    override var uiType: Int = R.layout.viewholder_quick_banner,
) : BaseUiModel
