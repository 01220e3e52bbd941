package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.google.gson.Gson

/**
 * Reserves a slot at the promise service for store [storeId]: the [request] (cart, slot, delivery
 * type, flash type) is posted; the answer is the cart's promo codes, each marked when it expires
 * with the new slot. [isPageSourceRequired] sends the prebook page source header.
 */
class HandlePromiseBookSlot(
    delegate: Delegate<Array<Promotion?>>?,
    val storeId: String,
    val request: Any,
    val isPageSourceRequired: Boolean = false
) : PromiseHandlerBase<Array<Promotion?>>(delegate) {

    override fun getEndPoint(): String = "/slots/reserve/$storeId"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String = Gson().toJson(request)

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        if (isPageSourceRequired) {
            headers.add(Pair("pageSource", PREBOOK_HEADER_VALUE))
        }
        return headers
    }

    override fun getResponseType(): Class<Array<Promotion?>> = Array<Promotion?>::class.java

    private companion object {
        const val PREBOOK_HEADER_VALUE = "PREBOOK"
    }
}
