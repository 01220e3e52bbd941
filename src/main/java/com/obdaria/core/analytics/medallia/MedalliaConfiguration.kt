package com.obdaria.core.analytics.medallia

/** Survey (feedback form) set-up: the API token of the app's survey account. */
data class MedalliaConfiguration(val apiToken: String)
