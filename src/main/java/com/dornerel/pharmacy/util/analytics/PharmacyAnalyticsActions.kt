/*
 * Builds scheduler-continue action names by appending the selected vaccine in lowercase.
 */
package com.dornerel.pharmacy.util.analytics

import java.util.Locale

object PharmacyAnalyticsActions {

    private const val PHARMACY_SCHEDULER_CONTINUE = "pharmacy-scheduler-continue-"

    fun getVaccineSelectedAction(vaccineSelected: String? = ""): String {
        // Example: "Flu" gives "pharmacy-scheduler-continue-flu", while null appends "null".
        return PHARMACY_SCHEDULER_CONTINUE + vaccineSelected?.lowercase(Locale.US)
    }
}
