package com.dornerel.pharmacy.model

import androidx.annotation.Keep

/**
 * One open appointment time of a day, as the appointment service lists it. isSelected marks the
 * row the user picked in the time slot list.
 */
@Keep
data class VaccinationTimeModel(
    var isSelected: Boolean = false
)
