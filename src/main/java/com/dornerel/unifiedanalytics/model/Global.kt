package com.dornerel.unifiedanalytics.model

/**
 * The part of a [UAEContextData] every event shares: the search [attributionToken] the event
 * follows from, the [experiment] ids the user is in, the [cartId] and the [pageName].
 */
data class Global(
    val attributionToken: String? = null,
    val experiment: List<String>? = null,
    val cartId: String? = null,
    val pageName: String? = null
)
