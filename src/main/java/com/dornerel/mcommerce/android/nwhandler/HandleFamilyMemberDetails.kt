/*
 * Reads the household members of a customer. It does not override the HTTP method or the body, so
 * both come from UCAHandlerBase. Its header list holds base headers, content type, client name,
 * banner, then the session token when present, which is the same set as the invite handlers with
 * banner and client name swapped in order.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.dornerel.authenticator.util.UserSession

class HandleFamilyMemberDetails(requestListener: Delegate<FamilyMembersDetailsResponse>, val customerId: String) :
    UCAHandlerBase<FamilyMembersDetailsResponse>(requestListener) {

    override fun getEndPoint() = "/customers/$customerId/household/members"

    override fun getVersion() = Version.V1

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // Keeping the base headers first means the pairs below are appended after them, never
        // merged.
        headers.addAll(super.getHeaders())
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
        headers.add(Pair(X_SWY_BANNER, "safeway"))

        // Without a session token, no token header is added and the call is made anyway.
        UserSession.getToken()?.let { token ->
            headers.add(Pair(token.headerName, token.headerValue))
        }

        return headers
    }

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
