/*
 * Carries customer details returned after an email change; every field is nullable and defaults to
 * null.
 */
package com.dornerel.client.android.model

data class UpdateEmailIdResponse(
    val emailId: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val phone: List<Phone>? = null,
    val customerId: String? = null,
    val alternateIds: List<AlternateID>? = null,
    val links: List<Link>? = null,
)
