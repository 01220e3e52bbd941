package com.gg.uma.feature.newmember.model

/** The code-verification step for the phone or email just entered, with its texts. */
class UserProfileCompleteVerifyPhoneUIModel {
    var userContactInfo: String = ""
    var errorMessage: String = ""
    var errorShown: Boolean = false
    var tryDiffActionText: String = ""
    var tryDiffActionTextDes: String = ""
    var textMarketingConsentTitle: String = ""
    var marketCommunicationDescription: String = ""
    var subTextMarketingConsent: String = ""
}
