package com.dornerel.pharmacy.model

/**
 * A question of the vaccine eligibility requirements: its text and how it is answered
 * (a checkbox, a date, a paragraph, a horizontal radio pair or a text input) with its choices.
 */
data class CovidVaccineQuestion(
    val id: String? = null,
    val question: String? = null,
    val type: String? = null,
    val choices: List<String>? = null,
    val required: Boolean = false
)
