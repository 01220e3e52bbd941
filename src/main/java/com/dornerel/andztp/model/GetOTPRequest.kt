/*
 * Nullable values used to ask for an OTP; any of them may be null.
 */
package com.dornerel.andztp.model

data class GetOTPRequest(
    val GUID: String?,
    val email: String?,
    val phoneNumber: String?,
    val preferred: String?,
    val banner: String?

)
