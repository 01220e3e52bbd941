/*
 * Sends a household invite. The customer id and household id form the path, and the invitee's
 * email or phone goes in the body as userId of a SendInviteRequest, which is POSTed as Gson JSON.
 * The headers follow the same pattern as the other household handlers: base headers, content type,
 * client name, banner, and the session token only when one exists. The reply is parsed as
 * FamilyMembersDetailsResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.profile.SendInviteRequest

class HandleFamilyMemberSendInvite(requestListener: Delegate<FamilyMembersDetailsResponse>,
                                   val customerId: String, val householdId: String,
                                   val emailOrPhone: String)
    :
    UCAHandlerBase<FamilyMembersDetailsResponse>(requestListener) {

    /**
     * Both ids are non-null Strings, so the path never holds the text null, though an empty id
     * leaves an empty segment.
     */
    override fun getEndPoint() = "/customers/$customerId/household/$householdId/invites"

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getVersion() = Version.V1

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
        headers.add(Pair(X_SWY_BANNER, "safeway"))

        // When no token is held, the invite is sent without a token header.
        UserSession.getToken()?.let { token ->
            headers.add(Pair(token.headerName, token.headerValue))
        }
        return headers
    }

    /**
     * The value goes out exactly as passed. No check is made here on whether it is an email
     * address or a phone number.
     */
    override fun getRequestData(): String = Gson().toJson(SendInviteRequest().apply { userId = emailOrPhone })

    override fun getResponseType() = FamilyMembersDetailsResponse::class.java

    override fun getService() = 1

    companion object {
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.v1+json"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
        private const val X_SWY_BANNER = "x-swy-banner"
    }
}
