/*
 * Holds customer details returned after a phone change; every field defaults to null, so an
 * instance can be built with no arguments.
 */
package com.dornerel.client.android.model

data class UpdatePhoneNumberResponse (
    val emailID: String? = null,
    val banner: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val phone: List<Phone>? = null,
    val clubCardNumber: String? = null,
    val customerID: String? = null,
    val hhid: String? = null,
    val links: List<Link>? = null,
)
