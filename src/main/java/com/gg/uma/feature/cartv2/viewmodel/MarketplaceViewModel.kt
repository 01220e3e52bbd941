package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences

/**
 * The cart screen of the marketplace cart (the banner's and the sellers' carts together); it
 * shares the cart screen's state and calls.
 */
open class MarketplaceViewModel(
    cartUseCase: CartUseCaseV2,
    context: Context,
    cartAnalyticsHelperV2: CartAnalyticsHelperV2,
    bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    protected val deliveryTypePreferences: DeliveryTypePreferences
) : CartViewModelV2(cartUseCase, context, cartAnalyticsHelperV2, bannerDisclaimerPreferences) {

    /** Whether the rows offer "move to list" (cart to list) in this cart. */
    var isCartToListVisible: Boolean = true

    /** Set to true when a made-to-order item can't be added: the made-to-order cart is full. */
    val isMtoCartItemReached = MutableLiveData<Boolean>()

    /**
     * The cart's baskets as last read: the banner's own items (plain and made-to-order) first,
     * then one basket per other cart (each seller, wine) in the order the cart lists them.
     */
    val basketUiModelList: List<BasketUiModel>
        get() = cartV2UiModel.cartListData.filterIsInstance<ProductModel>()
            .groupBy { product ->
                if (product.cartCategory.isNullOrEmpty() || CartCategory.isBannerCartCategory(product.cartCategory)) {
                    CartCategory.ONE_P.label
                } else {
                    product.cartCategory
                }
            }
            .entries.sortedBy { it.key != CartCategory.ONE_P.label }
            .map { (category, products) ->
                val isBannerCart = category == CartCategory.ONE_P.label
                BasketUiModel(
                    itemList = products,
                    cartIconPreviewList = products.mapNotNull { it.imageUrl },
                    uniqueItemCount = products.distinctBy { it.id }.size,
                    isBannerCart = isBannerCart,
                    isAutoReplenishmentEnabled = isBannerCart && deliveryTypePreferences.isAutoReplenishmentEnabled
                )
            }

    /**
     * A first schedule-and-save subscription: the screen shows how schedule-and-save works for
     * product [productId] ([imageUrl]) with the default frequency [count] (weeks).
     */
    fun navigateToScheduleAndSaveHowTo(productId: String?, imageUrl: String?, count: Int) {
        navigateTo(
            ScreenNavigation(
                NAVIGATE_TO_SCHEDULE_AND_SAVE_HOW_TO,
                Bundle().apply {
                    putString(ARG_PRODUCT_ID, productId)
                    putString(ARG_PRODUCT_IMAGE_URL, imageUrl)
                    putInt(ARG_FREQUENCY_COUNT, count)
                }
            )
        )
    }

    companion object {
        /** Screen code: the schedule-and-save introduction. */
        const val NAVIGATE_TO_SCHEDULE_AND_SAVE_HOW_TO = 3022
        const val ARG_PRODUCT_ID = "productId"
        const val ARG_PRODUCT_IMAGE_URL = "productImageUrl"
        const val ARG_FREQUENCY_COUNT = "frequencyCount"
    }
}
