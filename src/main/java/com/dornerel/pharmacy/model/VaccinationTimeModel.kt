package com.dornerel.pharmacy.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One open appointment time of a day, as the appointment service lists it. isSelected marks the
 * row the user picked in the time slot list.
 */
@Keep
data class VaccinationTimeModel(
    @SerializedName("date") val date: String? = null,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("employee_id") val employeeId: String? = null,
    var isSelected: Boolean = false
)
