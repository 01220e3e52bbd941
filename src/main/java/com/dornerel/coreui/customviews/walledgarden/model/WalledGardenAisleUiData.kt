package com.dornerel.coreui.customviews.walledgarden.model

/**
 * One aisle (category) tile of the walled-garden aisle carousel and its see-all sheet.
 */
data class WalledGardenAisleUiData(
    val id: String? = null,
    val name: String? = null,
    val imageUrl: String? = null
)
