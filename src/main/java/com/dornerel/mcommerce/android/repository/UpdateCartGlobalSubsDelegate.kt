/*
 * Bridges a callback-style order-edit request into a suspended coroutine. The network module calls
 * onError or onSuccess, and each path resumes the continuation once with a DataWrapper instead of
 * throwing. A response with an order summary becomes a Cart whose items are parsed from the order
 * items. A response without one is reported as a failure.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlinx.coroutines.CancellableContinuation

/**
 * Delegate for the global substitutions cart update flow.
 */
internal class UpdateCartGlobalSubsDelegate(
    private val continuation: CancellableContinuation<DataWrapper<Any>>,
    private val isFromCart: Boolean
) : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
    override fun onError(error: NetworkError?) {
        // The continuation resumes with Result.success even on failure, so the awaiting caller
        // checks the FAILED status rather than catching. A missing error message or code becomes
        // an empty string.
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
        if (response.orderSummary != null) {
            val cart = Cart(response)
            val orderItems = response.orderItems?.filterNotNull() ?: listOf()
            val productList =
                ProductModel.parseProducts(orderItems, isFromCartApi = isFromCart)
            cart.items = productList
            continuation.resumeWith(
                Result.success(
                    DataWrapper(
                        cart,
                        DataWrapper.STATUS.SUCCESS
                    )
                )
            )
        } else {
            // A null orderSummary is reported as an error with an empty message and code, through
            // the same single resume path.
            onError(null)
        }
    }
}
