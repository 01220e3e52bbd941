/*
 * Mutable state for a stacked primary and secondary button pair; only the secondary texts may be
 * null.
 */
package com.dornerel.fulfillment.dugarrival.model

data class VerticalButtonsModel(
    var isVisible: Boolean = true,
    var buttonPrimaryText: String = "",
    var buttonPrimaryDescription: String = "",
    var buttonSecondaryText: String? = "",
    var buttonSecondaryDescription: String? = "",
    var buttonSecondaryVisibility: Boolean = true,
)
