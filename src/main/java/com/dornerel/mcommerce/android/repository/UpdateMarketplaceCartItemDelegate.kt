/*
 * Handles the result of a marketplace cart item update. On success it copies totals and the first
 * requested item's quantity or weight into the shared Settings and cart preferences. It then
 * records analytics and resumes the awaiting coroutine. Errors resume with a FAILED DataWrapper
 * instead of an exception. parseEditOrderToCart decides whether the caller receives a Cart built
 * from the order items or the raw EditOrder.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics

import kotlinx.coroutines.CancellableContinuation

/**
 * Delegate for the marketplace cart item update flow.
 */
internal class UpdateMarketplaceCartItemDelegate(
    private val continuation: CancellableContinuation<DataWrapper<Any>>,
    private val parseEditOrderToCart: Boolean,
    private val item: List<ProductRequest>,
    private val repository: CartRepository
) : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
    /**
     * Resumes with success, so callers check the status. A missing message or code becomes an
     * empty string.
     */
    override fun onError(error: NetworkError?) {
        continuation.resumeWith(
            Result.success(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    error?.errorString ?: "",
                    error?.errorCode ?: ""
                )
            )
        )
    }

    override fun onSuccess(response: EditOrder) {
        // When wysiwygOrderSummary is null, this whole cache update is skipped, but the analytics
        // and the resume below still run.
        response.wysiwygOrderSummary?.apply {
            val item = item
            totalBasePrice?.apply {
                Settings.GetSingltone().setCartTotal(this)
            }

            totalItemQuantity?.apply {
                repository.cartPreferences().cartItemsCount = this
            }
            // Only the first requested item is cached, even if several were sent. displayType 3
            // stores the selected weight and any other type stores the quantity. An empty list
            // falls to the else branch with a null id.
            if (item.firstOrNull()?.displayType != null && item.firstOrNull()?.displayType == 3) {
                Settings.addCartProductWeightIds(
                    item.firstOrNull()?.itemId,
                    item.firstOrNull()?.selectedWeight.toString()
                )
            } else {
                Settings.addCartProductIds(item.firstOrNull()?.itemId, item.firstOrNull()?.quantity.toString())
            }
            // The UPC entry is written for every display type and always holds the quantity, never
            // the weight.
            Settings.addCartProductUpc(item.firstOrNull()?.upc, item.firstOrNull()?.quantity.toString())
            // The max quantity is read from the response rather than the request and is stored
            // only when the response has one.
            val maxQty = response.getMaxQtyByProductId(item.firstOrNull()?.itemId)
            if (maxQty != null) {
                Settings.addMaxQtyByProductId(item.firstOrNull()?.itemId, maxQty)
            }
        }
        // Null order items and items without an id are dropped, so analytics receives only
        // non-null ids.
        val productList = response.orderItems?.mapNotNull {
            it?.itemId
        }?.toMutableList() ?: mutableListOf()
        AbandonedCartAnalytics.productList = productList
        // This total comes from orderSummary, not from the wysiwygOrderSummary used above. A
        // missing summary records 0.0.
        AbandonedCartAnalytics.totalCartValue = response.orderSummary?.totalEstimatedPrice ?: 0.0
        if (parseEditOrderToCart) {
            val cart = Cart(response)
            val orderItems = response.orderItems?.filterNotNull() ?: listOf()
            // Items are always parsed as cart rows with the cart-API flag set to true.
            val productList = ProductModel.parseProducts(
                orderItems,
                isFromCartApi = true,
                viewType = ProductModel.ViewType.CART_ITEM
            )
            cart.items = productList
            continuation.resumeWith(Result.success(DataWrapper(cart, DataWrapper.STATUS.SUCCESS)))
        } else {
            continuation.resumeWith(Result.success(DataWrapper(response, DataWrapper.STATUS.SUCCESS)))
        }
    }
}
