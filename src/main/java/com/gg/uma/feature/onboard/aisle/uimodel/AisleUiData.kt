package com.gg.uma.feature.onboard.aisle.uimodel

import com.gg.uma.base.BaseUiModel

/**
 * An aisle (category) tile: its id and name, whether it is picked, its image and deals label, and
 * the layout it is shown with.
 */
data class AisleUiData(
    val id: String = "",
    val name: String = "",
    var isSelected: Boolean = false,
    val imageUrl: String? = null,
    val numberOfDeals: String? = null,
    val layout: Int = 0,
    val aisleImageResId: Int? = null,
    val dealCount: Int = 0,
    /** The department the aisle belongs to (third-level aisles). */
    val departmentId: String? = null
) : BaseUiModel {
    override val uiType: Int
        get() = layout

    val aisleId: String get() = id
    val aisleName: String get() = name
}
