package com.dornerel.pharmacy.listener

import com.dornerel.pharmacy.model.VaccineModel

/** Told to show the information of a vaccine of the vaccine list. */
interface VaccineInfOnClick {
    fun onVaccineInfoClick(vaccine: VaccineModel)
}
