package com.gg.uma.feature.newmember.model

/**
 * The code-verification step for the phone or email just entered, with its texts. A changed step
 * is a copy ([errorShown] first), so its observers get a new value.
 */
data class UserProfileCompleteVerifyPhoneUIModel(
    var errorShown: Boolean = false,
    var errorMessage: String = "",
    var userContactInfo: String = "",
    var tryDiffActionText: String = "",
    var tryDiffActionTextDes: String = "",
    var textMarketingConsentTitle: String = "",
    var marketCommunicationDescription: String = "",
    var subTextMarketingConsent: String = ""
)
