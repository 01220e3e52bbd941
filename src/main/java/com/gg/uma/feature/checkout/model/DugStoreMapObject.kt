package com.gg.uma.feature.checkout.model

/**
 * A pickup store as the store picker's map marks it: where it is, its banner and address (the
 * marker's title) and whether it is the selected one. [pinResource] is the marker's drawable;
 * -1 keeps the map's default marker.
 */
data class DugStoreMapObject(
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    var isSelected: Boolean = false,
    val banner: String? = null,
    val pinResource: Int = -1
) {
    /** The store's address line for the marker's title. */
    val branchAddress: String?
        get() = address
}
