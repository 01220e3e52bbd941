package com.gg.uma.feature.cartv2.datamapper

import android.content.Context
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OrderRepository

/**
 * Turns the cart as the cart service returns it into what the cart screen shows: its rows, the
 * counts and totals, and which checkout actions are open.
 */
class CartDataMapperV2(
    private val context: Context,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val orderRepository: OrderRepository,
    private val cartRepository: CartRepository
) {

    /**
     * The screen model of [cart]. The count is the summary's item quantity (the products' sum
     * without one); the products are drawn as cart rows; checkout is open for a non-empty cart
     * once a store is chosen. While an order is being changed the screen is in edit mode.
     */
    fun mapToCartV2UiModel(cart: Cart): CartV2UiModel {
        val products: List<ProductModel> = cart.items.onEach { it.uiType = R.layout.viewholder_cart_item }
        val summary = cart.getCartSummary()
        val count = summary?.totalItemQuantity ?: products.sumOf { it.qty }
        val isEditMode = cartRepository.orderPreferences().isInModifyOrderMode
        return CartV2UiModel(
            cartListData = products,
            cartCount = count,
            cartEstSubTotal = summary?.totalEstimatedPrice,
            cartStrikeThroughPrice = summary?.transactionTotal,
            isEditMode = isEditMode,
            isOrderAmendsEnabled = isEditMode,
            isCheckoutEnabled = count > 0 && cartRepository.canAddToCart(),
            snapEligibleItemCount = products.count { it.snapEligible }
        )
    }
}
