/*
 * Pairs an optional ETA label with a mutable selection flag that starts false.
 */
package com.dornerel.fulfillment.dugarrival.model

data class ETADataObject(
    var selectedEtaText: String? = null,
    var isSelected: Boolean = false,
)
