package com.dornerel.pharmacy.model

/** A vaccine the pharmacy offers, as the vaccine list service describes it. */
data class VaccineModel(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null
)
