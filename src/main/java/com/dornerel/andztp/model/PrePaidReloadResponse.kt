/*
 * Reload result holding a code, name, message and details list, every field nullable.
 */
package com.dornerel.andztp.model

data class PrePaidReloadResponse(
    val code: Int?,
    val name: String?,
    val message: String?,
    val details: List<Details>?
)
