/*
 * Holds an href and rel pair; callers must pass both, though either may be null.
 */
package com.dornerel.client.android.model

data class UCALink(
    val href: String?,
    val rel: String?
)
