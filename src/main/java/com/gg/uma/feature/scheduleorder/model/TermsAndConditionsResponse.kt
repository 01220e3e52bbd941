package com.gg.uma.feature.scheduleorder.model

/** The Schedule & Save terms: their [version] (sent back with the subscription) and their HTML [content]. */
data class TermsAndConditionsResponse(val version: String? = null, val content: String? = null)
