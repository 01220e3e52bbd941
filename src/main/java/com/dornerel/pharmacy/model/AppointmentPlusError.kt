/*
 * Immutable result string and error list, both null when not supplied.
 */
package com.dornerel.pharmacy.model

data class AppointmentPlusError(val result: String? = null, val errors: List<String>? = null)
