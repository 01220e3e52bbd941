package com.gg.uma.api.model.sloc

import com.dornerel.client.android.model.sloc.OpenInterval

/**
 * One weekday of a store's hours; a closed day may carry no intervals.
 */
data class Day(
    val isClosed: Boolean?,
    val openIntervals: List<OpenInterval>?
)
