/*
 * Reads or updates one customer's communication preferences at the V1 preferences/communication
 * endpoint. isGetPushInfo chooses GET over PATCH and also picks the API name that is logged. The
 * body is the push notification request serialized by Gson, and both modes parse the reply as
 * PushNotificationInfoResponse. Headers are built on each call: the base handler's list, plus
 * client name, banner, the current session token when one exists, and a fresh request id.
 */
package com.gg.uma.feature.communicationpref.handler

import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase
import java.util.UUID

class HandlePushNotificationCommPreference(
    delegate: NWHandlerBaseNetworkModule.Delegate<PushNotificationInfoResponse>,
    val customerId: String,
    private val pushNotificationRequest: PushNotificationRequest?,
    private val isGetPushInfo: Boolean = false
) : UCAHandlerBase<PushNotificationInfoResponse>(delegate) {

    override fun getEndPoint(): String {
        return "/customers/$customerId/preferences/communication"
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V1
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // Defaults to PATCH, because isGetPushInfo is false unless the caller passes true.
        return if (isGetPushInfo) NetworkModuleHttpMethods.GET else NetworkModuleHttpMethods.PATCH
    }

    override fun getRequestData(): String {
        return Gson().toJson(pushNotificationRequest)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Copies the base headers into a new list, so the additions below leave the list the base
        // returned unchanged.
        val list = super.getHeaders().toMutableList()
        list.add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
        list.add(Pair(X_SWY_BANNER, "safeway"))
        // Unlike the other handlers here, this one does not call setAuthenticationEnabled. The
        // session token header is added here instead, and nothing is added when there is no token.
        UserSession.getToken()?.let { list.add(Pair(it.headerName, it.headerValue)) }
        // A new random UUID is drawn on each call of getHeaders, so each request carries its own
        // id.
        list.add(Pair(X_SWY_REQUEST_ID, UUID.randomUUID().toString()))
        return list
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            pageName = pageName,
            loggingMode = "SILENT",
            apiName = if (isGetPushInfo) "ucaGetPreferencesCommunication" else "ucaPatchPreferencesCommunication",
            serviceType = "Account"
        )
    }

    override fun getResponseType(): Class<PushNotificationInfoResponse> {
        return PushNotificationInfoResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }

    companion object {
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
        private const val X_SWY_BANNER = "x-swy-banner"
        private const val X_SWY_REQUEST_ID = "x-swy-request-id"
    }
}
