/*
 * Sends a PATCH to a customer's profile that replaces the email address, putting the new and old
 * values in one JSON body. Headers are the base list minus its banner and client-name entries,
 * plus fixed shop values, and the body is flagged through isPIRequestData.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.EmailUpdate
import com.dornerel.mcommerce.android.model.account.Profile

class HandleUcaUpdateEmail(
    delegate: Delegate<Profile?>, val customerId: String,
    private val newEmail: String,
    private val oldEmail: String
) : UCAHandlerBase<Profile?>(delegate) {

    override fun getVersion(): Version {
        return UCAHandlerBase.getVersionForProfilePatchAPI()
    }

    /**
     * Removes the common headers and add shop headers.
     */
    override fun getHeaders(): MutableList<kotlin.Pair<String, String>> {
        // Filters first, so the base's banner entries are gone before this handler's own banner
        // and client-id values are appended.
        val headers: List<Pair<String, String>> =
            super.getHeaders().filterNot {
                (it.first == HDR.X_SWY_BANNER.toString() ||
                        it.first == HDR.X_SWY_CLIENT_ID ||
                        it.first == "x-swy-client-name" ||
                        it.first == "x-swy-banner")
            }

        val list: MutableList<kotlin.Pair<String, String>> = headers.toMutableList()

        // 1. common shop profile headers and overrides.
        list.add(Pair("x-swy_banner", "safeway"))
        list.add(Pair("x-swy-client-id", "mobile-android-shop"))

        return list
    }

    override fun getEndPoint(): String {
        return "/customers/$customerId/profile"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    /**
     * Returning true marks this body, which holds both email addresses, for the base handler's
     * isPIRequestData handling.
     */
    override fun isPIRequestData(): Boolean {
        return true
    }

    override fun getRequestData(): String? {
        val emailUpdate = EmailUpdate()
        // Both addresses go into the same body; neither is checked or compared here.
        emailUpdate.emailId = newEmail
        emailUpdate.oldEmailId = oldEmail
        return Gson().toJson(emailUpdate)
    }

    override fun getResponseType(): Class<Profile?> {
        @Suppress("UNCHECKED_CAST")
        return Profile::class.java as Class<Profile?>
    }

    override fun getService(): Int {
        return 1
    }

    init {
        // Set at construction, so every request from this handler is sent with authentication on.
        setAuthenticationEnabled(true)
    }
}
