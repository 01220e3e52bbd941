/*
 * Holds nullable string fields describing an error, and each must be passed since none has a
 * default.
 */
package com.dornerel.pharmacy.model.d365

data class D365BookAppointmentError(
    val timestamp: String?,
    val path: String?,
    val status: String?,
    val error: String?,
    val message: String?,
    val requestId: String?,
    val exception: String?,
    val trace: String?
)
