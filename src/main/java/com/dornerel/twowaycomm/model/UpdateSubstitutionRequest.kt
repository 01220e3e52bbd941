package com.dornerel.twowaycomm.model

/**
 * The customer's answer to substitutions, posted into the order chat: the order, the ordered
 * item, the substituted items' descriptions and whether a substitution was approved.
 */
data class UpdateSubstitutionRequest(
    val orderNumber: String? = null,
    val orderedItemId: String? = null,
    val substitutedItemDescriptions: List<String?>? = null,
    val isApproved: Boolean? = null
)
