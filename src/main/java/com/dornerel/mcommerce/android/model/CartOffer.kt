package com.dornerel.mcommerce.android.model

import android.content.ContentValues
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An offer a cart or order item carries (applied by the cart, or clipped by the user): the offer,
 * the UPC of the item it is on, and whether the cart shows it. Each kind says how it is kept in
 * the offers-by-UPC table.
 */
abstract class CartOffer : Serializable {

    @SerializedName("offerId")
    var offerId: String? = null

    /** UPC of the item the offer is on (set from the item). */
    @SerializedName("upc")
    var upc: String? = null

    /** Whether the cart shows the offer on the item. */
    @SerializedName("display")
    var display: Boolean = false

    /** Price look-up number a content-system offer is linked to. */
    @SerializedName("linkpluNumber")
    var linkpluNumber: String? = null

    /** The row of the offers-by-UPC table for this offer. */
    abstract fun getContentValues(): ContentValues

    /** The columns an update of the stored offer changes. */
    abstract val contentValuesForUpdate: ContentValues
}
