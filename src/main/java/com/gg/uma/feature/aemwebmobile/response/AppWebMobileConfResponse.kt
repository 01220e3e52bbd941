/*
 * Holds the parsed configuration; welcomeOffer is null when not supplied.
 */
package com.gg.uma.feature.aemwebmobile.response

data class AppWebMobileConfResponse(
    val welcomeOffer: WelcomeOffer? = null
)
