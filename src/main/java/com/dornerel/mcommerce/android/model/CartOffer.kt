package com.dornerel.mcommerce.android.model

import android.content.ContentValues
import com.dornerel.mcommerce.android.db.EcommDBConstants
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

    /** Whether the user can still clip the offer. */
    @SerializedName("isClippable")
    var isClippable: Boolean = false

    /** The row of the offers-by-UPC table for this offer. */
    abstract fun getContentValues(): ContentValues

    /** The link of the offer to the item's UPC (offer id and UPC) in the offers-by-UPC table. */
    open fun getUPCContentValues(): ContentValues = ContentValues().apply {
        put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
        put(EcommDBConstants.COLUMN_NAME_OFFER_UPC, upc)
    }

    /** The columns an update of the stored offer changes. */
    abstract val contentValuesForUpdate: ContentValues
}
