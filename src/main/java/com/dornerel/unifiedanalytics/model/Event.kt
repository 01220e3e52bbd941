package com.dornerel.unifiedanalytics.model

/** The event of a [UAEContextData]: its [type] ("pageLoaded", "pageAction"...), [name], [subEvent] and [value]. */
data class Event(
    val type: String? = null,
    val name: String? = null,
    val subEvent: String? = null,
    val value: String? = null
)
