/*
 * Configures a GET for a static JSON file under the CMS settings base URL, read from the shared
 * Settings singleton. WaitingRoomResponse is declared as the response class handed to the
 * delegate.
 */
package com.gg.uma.feature.waitingroom.network.handler

import com.gg.uma.feature.waitingroom.network.model.WaitingRoomResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Reads the waiting-room state published beside the app configuration. */
class HandleWaitingRoom(
    delegate: NWHandlerBaseNetworkModule.Delegate<WaitingRoomResponse>?
) : NWHandlerBaseNetworkModule<WaitingRoomResponse>(delegate) {

    /**
     * Reads baseSettingsCMSURL on every call, so the file is looked up under whatever base is
     * current; the file path is simply appended.
     */
    override fun getUrl(): String = Settings.GetSingltone().baseSettingsCMSURL + WAITING_ROOM_FILE

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<WaitingRoomResponse> = WaitingRoomResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleWaitingRoom"
        private const val WAITING_ROOM_FILE = "/waitingroom.json"
    }
}
