package com.dornerel.authenticator.customeridentity.interfaces

import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * Implemented by the app hosting the customer identity (health account) flow, which reports back
 * through it: a secondary account to create from the token it got, a sign-out of the primary
 * (grocery) account, a return to the primary user's home, or the guest path.
 */
interface SecondaryUserSignUp {
    fun signUpSecondary(
        token: OktaAccessToken?,
        isMfaSsoFlow: Boolean,
        isUserNotExisted: Boolean,
        isEmailFlow: Boolean,
        isGuestFlow: Boolean
    )

    fun logoutCIPrimary()

    fun launchCIPrimaryUser()

    fun guestFlowCustomerIdentity()
}
