package com.gg.uma.feature.cartv2.model

/**
 * The alcohol disclaimer a state (Washington) requires on the cart: its text, the store's state
 * code and the amount it names.
 */
data class WAAlcDisclaimer(
    val alcDisclaimer: String?,
    val storeStateCd: String?,
    val alcDisclaimerAmt: String?
)
