package com.dornerel.pharmacy.model

/** The open dates the pharmacy API lists, or its errors. */
data class XApiResponse(
    val data: List<String>? = null,
    val errors: List<String>? = null
)
