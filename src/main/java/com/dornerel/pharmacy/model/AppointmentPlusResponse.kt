package com.dornerel.pharmacy.model

/** An Appointment-Plus answer: its result ("success" or "fail"), the data asked for, and the errors. */
data class AppointmentPlusResponse<T>(
    val result: String? = null,
    val data: T? = null,
    val errors: List<String>? = null
)
