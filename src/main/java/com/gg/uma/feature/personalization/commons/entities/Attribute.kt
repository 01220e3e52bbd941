/*
 * Holds one attribute name with its optional list of string values.
 */
package com.gg.uma.feature.personalization.commons.entities

data class Attribute(
    val attribute: String? = null,
    val values: List<String>? = null
)
