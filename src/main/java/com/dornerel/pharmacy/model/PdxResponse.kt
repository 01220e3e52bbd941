/*
 * Holds a reply's message and status text, both null by default.
 */
package com.dornerel.pharmacy.model

import androidx.annotation.Keep

@Keep
data class PdxResponse(
    val message: String? = null,
    val status: String? = null
)
