package com.dornerel.andztp.model

/** An error of a payment service answer; category names its kind (e.g. "incorrect_card_info"). */
data class Error(
    val message: String?,
    val code: String?,
    val category: String?,
    val field: String?,
    val type: String?
)
