package com.gg.uma.feature.checkout.handler

import com.gg.uma.feature.checkout.model.Messages
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * Reads the order-confirmation messages for drive-up orders with pharmacy (Rx) items, in and out
 * of pharmacy hours, from the app content.
 */
class HandleAEMDugRxMessages(
    delegate: NWHandlerBaseNetworkModule.Delegate<Messages>?
) : NWHandlerBaseNetworkModule<Messages>(delegate) {

    override fun getUrl(): String = Settings.GetSingltone().baseSettingsCMSURL + DUG_RX_MESSAGES_FILE

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<Messages> = Messages::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleAEMDugRxMessages"
        private const val DUG_RX_MESSAGES_FILE = "/dugrxmessages.json"
    }
}
