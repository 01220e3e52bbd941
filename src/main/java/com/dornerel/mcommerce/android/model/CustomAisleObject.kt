package com.dornerel.mcommerce.android.model

/**
 * A row of the department list: its view type ([itemType]: 1 department, 2 group, 3 aisle with
 * products, 4 header), the aisle object(s) it shows and its position in the list.
 */
class CustomAisleObject @JvmOverloads constructor(
    val itemType: Int,
    val columnOneAO: Any?,
    val position: Int = 0
) {
    /** The second aisle of a two-column row, if any. */
    var columnTwoAO: Any? = null
}
