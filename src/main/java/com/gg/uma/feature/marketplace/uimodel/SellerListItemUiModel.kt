package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.SellerInfo

/** A marketplace seller as the screens show it, with its order terms. */
data class SellerListItemUiModel(
    val sellerId: String? = null,
    val sellerName: String? = null,
    val logoUrl: String? = null,
    val minOrderAmount: String? = null,
    val shippingFee: String? = null,
    val domesticShippingFreeThreshold: String? = null,
    override var uiType: Int = SELLER_LIST_ITEM_UI_TYPE
) : BaseUiModel {

    companion object {
        /** View type of a seller row; SellerDataHelper.setUIType switches it for other lists. */
        const val SELLER_LIST_ITEM_UI_TYPE = -0x5e11

        /** The sellers that have an id, in order; null when there is no list. */
        @JvmStatic
        fun parseSellerList(sellerList: List<SellerInfo?>?): List<SellerListItemUiModel>? =
            sellerList?.filterNotNull()?.filter { !it.sellerId.isNullOrBlank() }?.map {
                SellerListItemUiModel(
                    sellerId = it.sellerId,
                    sellerName = it.sellerName,
                    logoUrl = it.logoUrl,
                    minOrderAmount = it.minOrderAmount,
                    shippingFee = it.shippingFee,
                    domesticShippingFreeThreshold = it.domesticShippingFreeThreshold
                )
            }
    }
}
