package com.dornerel.andztp.model

data class GetZTPProfileResponse(
    val ack: String?,
    val data: ZTPProfile?,
    val errors: List<Error>?
)

/** Where the one-time code can go: the profile's email and phone, and the payment phone when set. */
data class ZTPProfile(
    val email: String?,
    val phone: String?,
    val uPayPhone: String?
)
