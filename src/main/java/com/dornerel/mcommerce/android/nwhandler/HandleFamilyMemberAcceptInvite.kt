/*
 * Accepts a household invitation by POSTing a consent value to the invite's path under the
 * customer. The headers add content type, banner and client name to those of UCAHandlerBase, then
 * the session token when one exists. The body is an InvitationRequest serialized with Gson, and
 * the reply is parsed as FamilyMembersDetailsResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.profile.InvitationRequest

class HandleFamilyMemberAcceptInvite(
    requestListener: Delegate<FamilyMembersDetailsResponse>, val customerId: String,
    private val invitationId: String
) : UCAHandlerBase<FamilyMembersDetailsResponse>(requestListener) {

    override fun getEndPoint() = "/customers/$customerId/invites/$invitationId"

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getVersion() = Version.V1

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // Base headers go first and the added pairs follow. Because this is a list, a name
        // repeated from the base headers appears twice and does not replace the earlier entry.
        headers.addAll(super.getHeaders())
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(X_SWY_BANNER, "safeway"))
        headers.add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))

        // With no token held, the request is still built, just without the token header.
        UserSession.getToken()?.let { token ->
            headers.add(Pair(token.headerName, token.headerValue))
        }
        return headers
    }

    /**
     * A fresh InvitationRequest carries only the consent set here. Any other fields keep their
     * defaults.
     */
    override fun getRequestData(): String = Gson().toJson(InvitationRequest().apply { consent = ACCEPT_CONSENT })

    override fun getResponseType() = FamilyMembersDetailsResponse::class.java

    override fun getService() = 1

    companion object {
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.v1+json"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
        private const val X_SWY_BANNER = "x-swy-banner"
        /**
         * This value fills the consent field of the body.
         */
        private const val ACCEPT_CONSENT = "A"
    }
}
