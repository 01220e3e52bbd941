/*
 * Mutable holder of optional acceptance and appointment details; every field defaults to null.
 */
package com.dornerel.pharmacy.model

data class AdditionalInfo(
    var acceptedAt: String? = null,
    var acceptedBy: String? = null,
    var appointmentDate: String? = null,
    var appointmentTime: String? = null,
    var appointmentId: String? = null
)
