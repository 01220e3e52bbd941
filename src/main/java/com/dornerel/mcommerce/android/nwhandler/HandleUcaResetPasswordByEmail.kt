/*
 * Posts the JSON body {"email": userEmail} to the UCA service's /customers/password/reset through
 * HandleRepositoryCall, which parses the answer into a ResetPasswordResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Asks the account service to send a password-reset mail to [userEmail]; no sign-in needed. */
class HandleUcaResetPasswordByEmail(delegate: ExternalNWDelegate?, userEmail: String) :
    HandleRepositoryCall<ResetPasswordResponse>(
        delegate, SERVICE_UCA, "/customers/password/reset", ResetPasswordResponse::class.java,
        NetworkModuleHttpMethods.POST, mapOf("email" to userEmail)
    ) {
    /**
     * Runs after HandleRepositoryCall's init, which turns authentication on, so this setting wins
     * and no bearer token is sent.
     */
    init {
        isAuthenticationEnabled = false
    }

    /**
     * True for this call, whose request body holds the user's email address.
     */
    override fun isPIRequestData(): Boolean = true
}
