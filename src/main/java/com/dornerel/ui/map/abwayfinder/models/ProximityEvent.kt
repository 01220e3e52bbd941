package com.dornerel.ui.map.abwayfinder.models

/**
 * A proximity trigger of the in-store map: what set it off ([triggerType]), the product it is
 * about and the aisle where that product is found.
 */
data class ProximityEvent(
    val triggerType: String? = null,
    val productId: String? = null,
    val aisleLocation: String? = null
)
