/*
 * Requests the non-SNAP items of a cart from the X-API checkout endpoint, passing the cart and
 * store ids as query parameters. A response counts as valid only if it carries a cartId.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.NonSnapCartResponse

class HandleGetNonSnapItem(
    val cartId: String,
    val storeId: String,
    delegate: Delegate<NonSnapCartResponse>? = null,
) :
    ErumsHandlerBase<NonSnapCartResponse>(delegate) {
    override fun getEndPoint(): String {
        return "/checkout/nonSnapItems"
    }
    
    override fun getResponseType(): Class<NonSnapCartResponse> {
        return NonSnapCartResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }

    override fun isXApi(): Boolean = true

    override fun isValidResponse(response: NonSnapCartResponse?): Boolean {
        return response?.cartId != null
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // Starts from an empty list, so nothing from super.getQueryParameters() is sent with this
        // request.
        return mutableListOf<Pair<String, String>>().apply {
            this.add(Pair("cartId", cartId))
            this.add(Pair("storeId", storeId))
        }
    }
}
