package com.dornerel.pharmacy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The Appointment-Plus settings the host gives as the service's request body: the account and the appointment statuses. */
@Parcelize
data class AppointmentPlusEnvData(
    val customerId: String? = null,
    val statusId: String? = null,
    val statusUpdateId: String? = null
) : Parcelable
