package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel

/**
 * One basket of the cart: the banner's own items ([isBannerCart]) or one seller's. [itemList]
 * holds its rows, [cartIconPreviewList] the image URLs of its items for the preview strip and
 * [uniqueItemCount] how many different items it holds. [isAutoReplenishmentEnabled] tells whether
 * the basket's store offers schedule-and-save; [footerAlertText] is the note under the basket.
 * For the checkout bar: [itemCount], [cartEstSubTotal] (and the higher [cartStrikeThroughPrice]
 * it replaces), whether checkout is open, the minimum-order and service-fee note
 * ([DFTAMinServiceFees]) and whether the amount is labelled as a subtotal ([enableWYSIWYG1B]).
 */
data class BasketUiModel(
    val itemList: List<BaseUiModel> = emptyList(),
    val cartIconPreviewList: List<String> = emptyList(),
    val uniqueItemCount: Int = 0,
    val isBannerCart: Boolean = false,
    val isAutoReplenishmentEnabled: Boolean = false,
    val footerAlertText: String? = null,
    override val uiType: Int = 0,
    val itemCount: Int = 0,
    val cartEstSubTotal: Double? = null,
    val cartStrikeThroughPrice: Double? = null,
    val isCheckoutEnabled: Boolean = false,
    val DFTAMinServiceFees: String? = null,
    val enableWYSIWYG1B: Boolean = false
) : BaseUiModel {
    val isMinimumTextViewVisible: Boolean
        get() = !DFTAMinServiceFees.isNullOrBlank()
}
