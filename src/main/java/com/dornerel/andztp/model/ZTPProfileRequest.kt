/*
 * Gson serialises this as the profile POST body, using the property names, GUID included, as the
 * JSON keys.
 */
package com.dornerel.andztp.model

data class ZTPProfileRequest(
    val GUID: String?,
    val clubCardNumber: String?,
    val email: String?,
    val phoneNumber: String?
)
