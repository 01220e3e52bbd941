package com.dornerel.unifiedanalytics.model

/**
 * What one server-side analytics event carries: the [event] itself, the [global] part (attribution
 * token, experiments, cart, page), the [user]'s choices and the [product]s the event is about.
 */
class UAEContextData {
    var event: Event? = null
    var global: Global? = null
    var user: User? = null
    var product: List<Product>? = null
}
