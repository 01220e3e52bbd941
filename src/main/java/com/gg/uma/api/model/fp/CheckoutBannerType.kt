package com.gg.uma.api.model.fp

/** Which FreshPass checkout banner a user gets: a free trial, or re-enrolling without one. */
enum class CheckoutBannerType(val value: String) {
    TRIAL("trial"),
    REENROLLING("reenrolling")
}
