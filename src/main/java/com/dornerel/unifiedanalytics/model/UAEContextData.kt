package com.dornerel.unifiedanalytics.model

/**
 * What one server-side analytics event carries: the [event] itself, the [global] part (attribution
 * token, experiments, cart, page), the [user]'s choices, the [product]s the event is about,
 * the [page] it happened on and, for search events, the [search].
 */
class UAEContextData {
    var event: Event? = null
    var global: Global? = null
    var user: User? = null
    var product: List<Product>? = null
    var page: Page? = null
    var search: Search? = null
}
