/*
 * Wraps a single nullable choice string and is the element type of Preference.optChoices.
 */
package com.dornerel.client.android.model

data class OptChoice (
    val choice: String? = null
)
