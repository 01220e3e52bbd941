package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel

/**
 * One basket of the cart: the banner's own items ([isBannerCart]) or one seller's. [itemList]
 * holds its rows, [cartIconPreviewList] the image URLs of its items for the preview strip and
 * [uniqueItemCount] how many different items it holds. [isAutoReplenishmentEnabled] tells whether
 * the basket's store offers schedule-and-save; [footerAlertText] is the note under the basket.
 */
data class BasketUiModel(
    val itemList: List<BaseUiModel> = emptyList(),
    val cartIconPreviewList: List<String> = emptyList(),
    val uniqueItemCount: Int = 0,
    val isBannerCart: Boolean = false,
    val isAutoReplenishmentEnabled: Boolean = false,
    val footerAlertText: String? = null,
    override val uiType: Int = 0
) : BaseUiModel
