package com.dornerel.pharmacy.model

/** The Hepatitis B vaccine's additional question, as the vaccine content service sends it: its text and choices. */
data class HepBVaccineQuestion(
    val question: String? = null,
    val choices: List<String>? = null
)
