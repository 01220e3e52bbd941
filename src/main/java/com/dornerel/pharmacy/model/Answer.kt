/*
 * Mutable answer record; text and notes default to empty strings, while the number defaults to
 * null.
 */
package com.dornerel.pharmacy.model

data class Answer(
    var answer: String = "",
    var answerNotes: String = "",
    var answerNumber: String? = null
)
