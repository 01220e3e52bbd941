package com.dornerel.andztp.model

/**
 * Groups nullable description, vendor and category strings into one value object.
 */
data class Details(
    val description: String?,
    val vendor: String?,
    val category: String?
)
