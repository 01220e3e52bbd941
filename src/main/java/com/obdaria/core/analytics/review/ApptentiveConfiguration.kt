package com.obdaria.core.analytics.review

/**
 * Turns on in-app review prompts, with the app's Apptentive key and signature.
 */
data class ApptentiveConfiguration(
    val apptentiveKey: String,
    val apptentiveSignature: String
)
