package com.dornerel.twowaycomm.model

/**
 * The customer's answer to substitutions, posted into the order chat: the order, the ordered
 * item, the substituted items' descriptions and whether a substitution was approved.
 */
data class UpdateSubstitutionRequest(
    val orderId: String? = null,
    val itemId: String? = null,
    val replacementItemIds: List<String?>? = null,
    val approved: Boolean? = null
)
