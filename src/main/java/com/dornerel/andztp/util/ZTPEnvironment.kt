package com.dornerel.andztp.util

import com.dornerel.andztp.network.FDConfigID

/**
 * The payment services of one environment (ZTPSettings.env: 0 production, 1 QA, 2 development).
 * Every address is on serverHost, which the host app may point at another server; keys and form
 * config ids differ per environment.
 */
enum class ZTPEnvironment(private val key: String, fdConfigID: FDConfigID) {
    PROD("PROD", FDConfigID.PROD),
    QA("QA", FDConfigID.QA),
    DEV("DEV", FDConfigID.DEV);

    val uPayEnv = UPayEnvironment(key, fdConfigID)
    val ucommSubscriptionKey = "<${key}_UCOMM_SUBSCRIPTION_KEY>"
    val xFunKey = "<${key}_X_FUNCTIONS_KEY>"
    val oktaClientId = "<${key}_ZTP_OKTA_CLIENT_ID>"
    val oktaClientSecret = "<${key}_ZTP_OKTA_CLIENT_SECRET>"
    val cardEnv: CardEnvironment
        get() = CardEnvironment("${host()}/fd/payments/v1/tokens", "<${key}_FD_API_KEY>")
    val genericTermsOfUse: String
        get() = "${host()}/ztp/terms-of-use"

    fun getOTPUrl(banner: String) = url(banner, "otp/send")
    fun getVerifyOTPUrl(banner: String) = url(banner, "otp/verify")
    fun getZTPProfile(banner: String) = url(banner, "profile")
    fun getAllAccounts(banner: String) = url(banner, "accounts")
    fun getUpdatePaymentProfile(banner: String) = url(banner, "profile/update")
    fun getUpayToken(banner: String) = url(banner, "upay/token")
    fun getFDKeyAndToken(banner: String) = url(banner, "card/token")
    fun getNonceEnrollment(banner: String) = url(banner, "card/enroll")
    fun getDeleteAccount(banner: String) = url(banner, "accounts/delete")
    fun getCpNonceValidation(banner: String) = url(banner, "cp/nonce")
    fun getPrepaidPurchase(banner: String) = url(banner, "prepaid/purchase")
    fun getPrepaidReload(banner: String) = url(banner, "prepaid/reload")
    fun getFaqUrl(banner: String) = url(banner, "faq")
    fun getTermsOfUseUrl(banner: String) = url(banner, "terms-of-use")
    fun getDirectPayTermsUrl(banner: String) = url(banner, "direct-pay-terms")

    private fun host() = serverHost.trimEnd('/')

    private fun url(banner: String, path: String) = "${host()}/ztp/${banner.lowercase()}/$path"

    companion object {
        /** Scheme, host and port of the payment services; the loopback stand-in unless the host app sets another. */
        @JvmStatic
        var serverHost: String = "http://127.0.0.1:8080"
    }
}

/** The bank account (ConnectPay) service's credentials and form config ids. */
class UPayEnvironment(key: String, val fdConfigID: FDConfigID) {
    val connectPayApiKey = "<${key}_CONNECT_PAY_API_KEY>"
    val connectPaySecret = "<${key}_CONNECT_PAY_SECRET>"
    val achSubscriberId = "<${key}_ACH_SUBSCRIBER_ID>"
    val connectPayEnv = key
}

/** The card processor's tokenizing (nonce) service. */
class CardEnvironment(val fdURL: String, val fdAPIKey: String)
