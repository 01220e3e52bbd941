/*
 * Holds an interval's start and end as nullable strings, not parsed times.
 */
package com.dornerel.client.android.model.sloc

data class OpenInterval(
    val end: String?,
    val start: String?
)
