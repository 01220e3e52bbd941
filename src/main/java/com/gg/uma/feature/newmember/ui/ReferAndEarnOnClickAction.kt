package com.gg.uma.feature.newmember.ui

/** The taps of the refer-and-earn screen. */
enum class ReferAndEarnOnClickAction {
    CLAIM_REWARD,
    TERMS_AND_CONDITIONS,
    HOW_THIS_WORKS,
    FAQS,
    SHARE_INVITE
}
