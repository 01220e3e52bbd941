/*
 * Pairs a header with a list of preferences; both default to null when omitted.
 */
package com.dornerel.client.android.model

data class PreferenceResponse(
    val header: Header? = null,
    val preferences: List<Preference>? = null
)
