package com.dornerel.mcommerce.android.listener

import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.nwhandler.NetworkError

/**
 * Posted on the event bus after the cart changed (or failed to): the error if the update failed,
 * the ids of the products whose quantity changed, whether the change removed them from the cart,
 * and the cart summary the server returned. Screens listing products refresh their cards on it.
 */
class CartItemUpdateEvent(
    private val networkError: NetworkError?,
    val productIds: List<String>,
    val isRemoved: Boolean,
    val cartSummary: NewCartSummary?
) {
    /** The error of a failed update; null when the cart was updated. */
    fun getNetworkError(): NetworkError? = networkError
}
