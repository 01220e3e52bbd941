/*
 * Gson reads the appt_id JSON field into apptId, which stays null when absent.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CreateAppointmentsResponseData(
    @SerializedName("appt_id")
    val apptId: String? = null
)
