/*
 * Deletes one item from a checkout cart with an HTTP DELETE. It builds the endpoint from cartId
 * and itemId and accepts only responses that carry a cartId.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.NonSnapCartResponse

class HandleDeleteNonSnapItem(delegate: Delegate<NonSnapCartResponse>? = null,
                              val cartId: Int,
                              val itemId: String) : ErumsHandlerBase<NonSnapCartResponse>(delegate) {
    /**
     * For example, cartId 42 and itemId "A1" give "/checkout/42/item/A1".
     */
    override fun getEndPoint(): String = "/checkout/$cartId/item/$itemId"

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun isValidResponse(response: NonSnapCartResponse?): Boolean {
        // A null response also fails this check.
        return response?.cartId != null
    }

    override fun getResponseType(): Class<NonSnapCartResponse> {
        return NonSnapCartResponse::class.java
    }

    override fun getService(): Int = 1

    override fun isXApi(): Boolean {
        return true
    }
}
