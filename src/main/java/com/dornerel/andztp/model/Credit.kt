package com.dornerel.andztp.model

/** A card account; alias is the number as the list shows it. */
data class Credit(
    val alias: String?,
    val nameOnCard: String?,
    val cardType: String?,
    val expiryMonth: String?,
    val expiryYear: String?
)
