package com.dornerel.authenticator.oktamfa.model

/** What the host app tells the sign-in module about the signed-in user: the banner (store brand) they shop. */
data class OktaUserData(val bannerName: String? = null)
