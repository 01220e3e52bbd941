/*
 * Holds card number, type, security code, holder name, billing address and expiry, with every
 * field nullable.
 */
package com.dornerel.andztp.model.creditcard

data class NonceCredit(
    val billingAddress: NonceBillingAddress?,
    val cardNumber: String?,
    val cardType: String?,
    val expiryDate: NonceExpiryDate?,
    val nameOnCard: String?,
    val securityCode: String?
)
