/*
 * Holds the settings a registration flow needs: banner name, zip code, two API base URLs, header
 * lists and endpoint paths for email validation, phone validation and registration, colors, flags
 * and an optional logger. The secondary constructor supplies fixed endpoint paths and forwards
 * everything else to the primary one.
 */
package com.dornerel.authenticator.registration.config

import com.dornerel.android.network.api.BaseNWHandler.NetworkLogger
import com.dornerel.coreui.util.Banners

@Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
data class RegistrationSettings @JvmOverloads constructor(
    val bannerName: String,
    val zipCode: String,
    val validationApiUrl: String,
    val registrationApiUrl: String,
    val primaryColor: Int = Banners.getCurrentBanner().primaryColor,
    val buttonColor: Int = Banners.getCurrentBanner().primaryButtonColor,
    val emailValidationHeaders: MutableList<Pair<String, String>>,
    val phoneValidationHeaders: List<Pair<String, String>>,
    val registrationHeaders: List<Pair<String, String>>,
    val emailValidationEndpoint: String,
    val phoneValidationEndpoint: String,
    val registrationEndpoint: String,
    val loggingEnabled: Boolean = false,
    val autoSignIn: Boolean = false,
    val enableImpervaProtection: Boolean = false,
    val domainKey: String? = null,
    val logger: NetworkLogger? = null,
) {

    /**
     * Unlike the primary constructor, omitted colors become 0 here rather than the current
     * banner's colors, and logger must be passed. The three endpoints are fixed to "/email/",
     * "/ccphone/" and "/customers/register".
     */
    constructor(
        bannerName: String,
        zipCode: String,
        validationApiUrl: String,
        registrationApiUrl: String,
        primaryColor: Int = 0,
        buttonColor: Int = 0,
        emailValidationHeaders: MutableList<Pair<String, String>>,
        phoneValidationHeaders: List<Pair<String, String>>,
        registrationHeaders: List<Pair<String, String>>,
        loggingEnabled: Boolean = false,
        autoSignIn: Boolean = false,
        enableImpervaProtection: Boolean = false,
        domainKey: String? = null,
        logger: NetworkLogger?
    ) : this(
        bannerName,
        zipCode,
        validationApiUrl,
        registrationApiUrl,
        primaryColor,
        buttonColor,
        emailValidationHeaders,
        phoneValidationHeaders,
        registrationHeaders,
        "/email/",
        "/ccphone/",
        "/customers/register",
        loggingEnabled,
        autoSignIn,
        enableImpervaProtection,
        domainKey,
        logger
    )

}
