package com.gg.uma.feature.aemwebmobile.response

/** The welcome-offer configuration of the AEM web/mobile settings, by version. */
data class WelcomeOffer(
    val v1: WelcomeOfferDetails? = null
)
