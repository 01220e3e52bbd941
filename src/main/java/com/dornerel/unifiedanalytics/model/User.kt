package com.dornerel.unifiedanalytics.model

/** The user's choices an event reports, e.g. the e-mail and SMS opt-ins ("true"/"false"). */
class User {
    var emailOptIn: String? = null
    var smsOptIn: String? = null
}
