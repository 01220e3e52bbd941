package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * Receives the end of the multi-factor sign-in / sign-up flow (set on the flow's ModuleConfig as
 * its callback listener): the new [accessToken] (null when none was issued), the analytics context
 * of the flow's pages, how the user came through (SSO, a new user, the e-mail path, as a guest,
 * a recycled phone number, the new auth flow) and the e-mail/SMS opt-in choices made.
 */
fun interface MfaAuthCallbacks {
    fun onAuthResult(
        accessToken: OktaAccessToken?,
        analyticsMfaContextData: @JvmSuppressWildcards Map<String, Any>,
        isMfaSsoFlow: Boolean,
        isUserNotExisted: Boolean,
        isEmailFlow: Boolean,
        isGuestFlow: Boolean,
        emailSMSOptChoiceMapForAnalytics: HashMap<String, Boolean>,
        isFromRecycledPhoneFlow: Boolean,
        isFromNewAuthFlow: Boolean
    )
}
