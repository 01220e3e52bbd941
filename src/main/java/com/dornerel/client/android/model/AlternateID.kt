/*
 * Holds a type and a value, both optional and null by default.
 */
package com.dornerel.client.android.model

data class AlternateID(val type: String? = null,
                       val value: String? = null)
