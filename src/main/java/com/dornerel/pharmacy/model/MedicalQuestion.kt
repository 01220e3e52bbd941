package com.dornerel.pharmacy.model

/**
 * A question of the standard medical questionnaire as the service sends it: its section, its
 * text, details and the choices it may be answered with.
 */
data class MedicalQuestion(
    val section: String? = null,
    val question: String? = null,
    val questionDetail: String? = null,
    val choices: List<String>? = null
)
