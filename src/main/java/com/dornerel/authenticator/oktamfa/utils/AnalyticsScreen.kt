/*
 * Maps each analytics screen to fixed page-path segments, which the two getters prefix with the
 * channel from the shared module data to build a PagePath. getPagePath uses every segment as it
 * stands. getHomePagePath merges the second and third segments, so it only fits entries that have
 * at least three.
 */
package com.dornerel.authenticator.oktamfa.utils

import com.obdaria.core.analytics.analytics.model.PagePath

/**
 * Each entry holds two or three segments, and the first segment is either mfa or household.
 */
internal enum class AnalyticsScreen(vararg val path: String) {
    OKTA_SIGNUP_MOBILE("mfa", "sign_up_mobile"),
    OKTA_SIGNUP_PHONE("mfa", "sign_up_mobile"),
    OKTA_SIGNUP_EMAIL("mfa", "sign_up_email"),
    OKTA_OTP_NEW_EMAIL("mfa", "otp-new-email"),
    OKTA_OTP_NEW_PHONE("mfa", "otp-new-phone"),
    OKTA_OTP_EXISTING_EMAIL("mfa", "otp-existing-email"),
    OKTA_OTP_EXISTING_PHONE("mfa", "otp-existing-phone"),
    OKTA_MFA_HOME_EMAIL("mfa", "home", "email"),
    OKTA_MFA_HOME_MOBILE("mfa", "home", "mobile"),
    OKTA_GUEST_MODE("mfa", "home", "guest"),
    OKTA_VERIFICATION("mfa", "otp-mobile-verification"),
    OKTA_VERIFICATION_CODE("mfa", "otp-mobile-verification-code"),
    CUSTOMER_IDENTITY_REGISTRATION("household", "secondary:registration"),
    CUSTOMER_IDENTITY_ONBOARD_MOBILE("household", "secondary:onboard-mobile"),
    CUSTOMER_IDENTITY_ONBOARD_EMAIL("household", "secondary:onboard-email"),
    CUSTOMER_IDENTITY_CODE_MOBILE("household", "secondary:code-mobile"),
    CUSTOMER_IDENTITY_CODE_EMAIL("household", "secondary:code-email"),
    CUSTOMER_IDENTITY_EMAIL_RESEND("household", "household|email:resend-code"),
    CUSTOMER_IDENTITY_MOBILE_RESEND("household", "household|mobile:resend-code"),
    CUSTOMER_IDENTITY_CONFIRMATION("household", "confirmation-user-household"),
    CUSTOMER_IDENTITY_REAUTHORIZE_MOBILE("household", "reauthorize-mobile"),
    CUSTOMER_IDENTITY_REAUTHORIZE_EMAIL("household", "reauthorize-email"),
    CUSTOMER_IDENTITY_CODE_PRIMARY_MOBILE("household", "code-mobile"),
    CUSTOMER_IDENTITY_CODE_PRIMARY_EMAIL("household", "code-email"),
    CUSTOMER_IDENTITY_ERROR_TRY_AGAIN("household", "household|try-again"),
    CUSTOMER_IDENTITY_ERROR_START_OVER("household", "household|start-over"),
    CUSTOMER_IDENTITY_ACCOUNT_EXCEEDED("household", "household|additional-accounts");

    fun getPagePath(): PagePath {
        // When moduleData, its analytics settings or the channel is null, the channel segment
        // becomes an empty string rather than being dropped, so the path keeps its length.
        val channelName = OktaMfaDataHelper.moduleData?.analyticsSettings?.channel ?: ""
        // The spread puts the channel first, so OKTA_SIGNUP_EMAIL with channel c gives c, mfa,
        // sign_up_email.
        return PagePath(*arrayOf(channelName, *path))
    }

    // Home screens join the second and third path parts into one segment
    fun getHomePagePath(): PagePath {
        val channelName = OktaMfaDataHelper.moduleData?.analyticsSettings?.channel ?: ""
        // Reads path[2], so a two-segment entry such as OKTA_VERIFICATION throws
        // ArrayIndexOutOfBoundsException here; OKTA_MFA_HOME_EMAIL with channel c gives c, mfa,
        // home-email.
        return PagePath(*arrayOf(channelName, path[0], path[1] + "-" + path[2]))
    }
}
