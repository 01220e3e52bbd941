package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.ScreenNavigation
import com.dornerel.mcommerce.android.R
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

    /** The disclaimer under the cart (e.g. the state's alcohol notice of the cart response); null: none. */
    var cartDisclaimer: String? = null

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

    // ---- the marketplace cart screen's bound state (fragment_cart_marketplace) ----

    val cartTitle: String get() = cartV2UiModel.getTitle(context)

    val titleContentDesc: String get() = cartV2UiModel.getTitleContentDesc(context)

    val isCartEmpty: Boolean get() = cartV2UiModel.cartListData.none { it is ProductModel }

    /** Null before the cart was read; then whether the empty-cart view shows. */
    val emptyCartViewVisibility: Boolean? get() = if (cartV2UiModel.cartListData.isEmpty() && cartV2UiModel.cartCount == 0) null else isCartEmpty

    val cartEstSubTotal: Double? get() = cartV2UiModel.cartEstSubTotal

    val cartStrikeThroughPrice: Double? get() = cartV2UiModel.cartStrikeThroughPrice

    val feeTextColor: Int? get() = cartV2UiModel.feeTextColor

    val enableWYSIWYG1B: Boolean get() = cartV2UiModel.enableWYSIWYG1B

    val showCartEstSubtotal: Boolean get() = !isCartEmpty && cartEstSubTotal != null

    val eSTTotalLabel: String
        get() = context.getString(if (enableWYSIWYG1B) R.string.cartv2_total_label else R.string.cartv2_subtotal_label)

    val showMinimumFeeText: Boolean get() = cartV2UiModel.isMinimumTextViewVisible

    /** The minimum-order / fee note of the cart. */
    val feeAlertText: CharSequence? get() = cartV2UiModel.minimumText()

    val showAlertMessage: Boolean get() = !feeAlertText.isNullOrBlank()

    /** The cart holds a single basket: it is shown opened, without the basket list. */
    val singleBasketUiModel: BasketUiModel? get() = basketUiModelList.singleOrNull()

    val isSingleBasketExpanded: Boolean get() = singleBasketUiModel != null

    /** The vendor (seller) number of the single basket; 0 for the banner's own cart. */
    val singleBasketVendorId: Int
        get() = singleBasketUiModel?.itemList?.filterIsInstance<ProductModel>()?.firstOrNull()
            ?.takeUnless { singleBasketUiModel?.isBannerCart == true }?.seller?.sellerId?.toIntOrNull() ?: 0

    val checkoutButtonCaption: String get() = if (isStreamlineInStoreEnabled && isInStoreSelected()) "Check out in store" else "Checkout"

    val canCheckoutButtonVisible: Boolean get() = !isCartEmpty

    val canCheckoutButtonEnable: Boolean get() = cartV2UiModel.isCheckoutEnabled

    /** The close (X) button shows unless the cart is a tab of its own. */
    var enableCloseButton: Boolean = true

    /** The search field above the cart's rows. */
    var productSearchOnCartVisible: Boolean = false

    /** In-store shopping checks out in the store app (streamlined in-store). */
    var isStreamlineInStoreEnabled: Boolean = false

    /** The checkout button of the single basket: [tag] IN_STORE_CHECKOUT or MARKETPLACE_OR_WINE_BASKET_CHECKOUT. */
    override fun onClick(vendorId: Int, tag: String) {
        navigateTo(
            ScreenNavigation(
                R.id.navigateToCheckout,
                Bundle().apply {
                    putInt(ARG_VENDOR_ID, vendorId)
                    putString(ARG_CHECKOUT_TAG, tag)
                }
            )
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
        const val ARG_VENDOR_ID = "vendorId"
        const val ARG_CHECKOUT_TAG = "checkoutTag"
    }
}
