package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.model.two_way_chat.GetTwilioConversationResponse

/** Builds the order-support chat (OSCC) calls; the handlers report to the callback set with [setCallBack]. */
class OSCCNetworkFactory : BaseFactory<OSCCNetworkFactory>() {

    /** The customer's access token for the order's two-way chat with the shopper. */
    fun getTwilioToken(customerUuid: String): NWHandlerBaseNetworkModule<String> =
        HandleRepositoryCall(delegate, NWHandlerBaseNetworkModule.SERVICE_UCA, "$OSCC_PATH/chat/token/$customerUuid", String::class.java)

    /** The two-way chat conversation of an order (the shopper chat of [orderNumber] in [storeNumber]). */
    fun getTwilioConversation(
        orderNumber: String?,
        storeNumber: String?,
        customerUUID: String?
    ): NWHandlerBaseNetworkModule<GetTwilioConversationResponse> =
        HandleRepositoryCall(
            delegate, NWHandlerBaseNetworkModule.SERVICE_UCA, "$OSCC_PATH/chat/conversation",
            GetTwilioConversationResponse::class.java,
            queryParameters = listOfNotNull(
                orderNumber?.let { "orderNumber" to it },
                storeNumber?.let { "storeNumber" to it },
                customerUUID?.let { "customerUUID" to it }
            )
        )

    private companion object {
        const val OSCC_PATH = "/oscc"
    }
}
