package com.gg.uma.feature.checkout.handler

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Saves the contact of an order being placed or changed (PUT): on the cart [cartId] at checkout,
 * or on the placed order [orderId] of [storeId]. The answer is the order as saved.
 */
class HandleUpdateContact(
    delegate: NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse>?,
    private val contact: ContactRequest,
    private val storeId: String,
    private val cartId: String? = null,
    private val orderId: String? = null
) : NWHandlerBaseNetworkModule<PlaceOrderResponse>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    override fun getService(): Int = if (orderId != null) NWHandlerBaseNetworkModule.SERVICE_ERUMS else NWHandlerBaseNetworkModule.SERVICE_CART

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V2

    override fun getEndPoint(): String =
        if (orderId != null) "/orders/$storeId/$orderId/contact" else "/carts/$cartId/contact"

    override fun getQueryParameters(): List<Pair<String, String>> = listOf("storeId" to storeId)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.PUT

    override fun getRequestData(): String = Gson().toJson(contact)

    override fun getResponseType(): Class<PlaceOrderResponse> = PlaceOrderResponse::class.java

    /**
     * The contact as sent: names and email only at checkout, the phone number (with its
     * [extension]) and whether order updates are texted to it.
     */
    data class ContactRequest(
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("phone") val phone: String,
        @SerializedName("extension") val extension: String? = null,
        @SerializedName("textNotification") val textNotification: Boolean,
        @SerializedName("sellerId") val sellerId: String? = null
    )
}
