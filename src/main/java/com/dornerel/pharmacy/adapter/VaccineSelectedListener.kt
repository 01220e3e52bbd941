package com.dornerel.pharmacy.adapter

import com.dornerel.pharmacy.model.VaccineModel

/** Told which vaccine the user picked in the vaccine list. */
interface VaccineSelectedListener {
    fun onVaccineSelected(vaccine: VaccineModel)
}
