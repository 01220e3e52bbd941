/*
 * A named facet option holding an optional list of Value entries.
 */
package com.gg.uma.feature.personalization.commons.entities

data class P13NFacetOption(
    val name: String? = null,
    val values: List<Value>? = null
)
