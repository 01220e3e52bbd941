/*
 * Reply to a payment profile update, carrying nullable message and ack strings.
 */
package com.dornerel.andztp.model

data class UpdatePaymentProfileResponse(
    val message: String?,
    val ack: String?
)
