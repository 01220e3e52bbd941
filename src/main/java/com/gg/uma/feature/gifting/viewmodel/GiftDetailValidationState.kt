/*
 * Holds a focus flag and an optional error text for each name field; a null text means that field
 * shows no error.
 */
package com.gg.uma.feature.gifting.viewmodel

data class GiftDetailValidationState(
    val senderNameFocusEnabled: Boolean = false,
    val recipientNameFocusEnabled: Boolean = false,
    val senderNameValidationText: String? = null,
    val recipientNameValidationText: String? = null
)
