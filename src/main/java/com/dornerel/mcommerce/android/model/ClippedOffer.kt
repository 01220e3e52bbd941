/*
 * Models an offer the user has clipped, filled by Gson from JSON, and turns it into database rows
 * or into an OfferObject for display. getContentValues builds the full offer row,
 * contentValuesForUpdate carries only the id and status, and getUPCContentValues pairs the id with
 * the UPC. The first two mark the status "C", and mapToOfferObject does the same. mapToOfferObject
 * copies the same fields and chooses the price text according to whether a BOGO applies.
 */
package com.dornerel.mcommerce.android.model

import android.content.ContentValues
import com.gg.uma.extension.isValidWithLetters
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.io.Serializable

class ClippedOffer : CartOffer(), Serializable {

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("offerDescription")
    var offerDescription: String? = null

    @SerializedName("offerPrice")
    var offerPrice: String? = null
    /*
         * Source of the offer
         */
    @SerializedName("source")
    var source: AppliedOffer.Source? = null

    @SerializedName("offerProgram")
    var offerProgram: String? = null


    @SerializedName("minPurchaseQty")
    var minPurchaseQty: Int? = null

    @SerializedName("displayOfferTxt")
    var displayOfferTxt: String? = null

    /**
     * The price column takes displayOfferTxt, not offerPrice. Null dates and program are still put
     * as nulls, but the description column is left out entirely when the description is null or
     * fails the letter check.
     */
    override fun getContentValues(): ContentValues {

        val contentValues = ContentValues()

        // Inserting Offer Id
        contentValues.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)

        // Inserting Price
        contentValues.put(EcommDBConstants.COLUMN_NAME_OFFER_PRICE, displayOfferTxt)

        //Only a description that contains letters is stored
        val offerDescription = this.offerDescription
        if (offerDescription != null && offerDescription.isValidWithLetters()) {
            contentValues.put(EcommDBConstants.COLUMN_NAME_OFFER_DESC, offerDescription)
        }

        // Inserting Status
        contentValues.put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, "C")
        // Inserting End Date
        contentValues.put(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE, endDate)

        // Inserting Program
        contentValues.put(EcommDBConstants.COLUMN_NAME_OFFER_PROGRAM, offerProgram)

        // Inserting Start Date
        contentValues.put(EcommDBConstants.COLUMN_NAME_OFFER_START_DATE, startDate)

        return contentValues
    }

    /**
     * Only the id and status are set, so an update made with these values leaves the offer's other
     * stored columns unchanged.
     */
    override val contentValuesForUpdate: ContentValues
        /* This should be used to update the details of OfferObject while applying offer from cart */
        get() {
            val contentValues1 = ContentValues()
            // Inserting Offer Id
            contentValues1.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
            // Inserting Status
            contentValues1.put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, "C")

            return contentValues1
        }

    /**
     * Neither offerId nor upc is declared in this class, so both come from the CartOffer parent.
     */
    override fun getUPCContentValues(): ContentValues {

        val contentValues = ContentValues()
        // Inserting Offer Id
        contentValues.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
        // Inserting UPC
        contentValues.put(EcommDBConstants.COLUMN_NAME_OFFER_UPC, upc)
        return contentValues
    }

            fun mapToOfferObject(
        bogoAvailable: Boolean, promoText: String?,
        promoDescription: String?
        ): OfferObject {
        val offerObj = OfferObject()
        offerObj.desc = offerDescription
        offerObj.endDate = endDate
        offerObj.id=offerId
        offerObj.status = "C"
        offerObj.startDate = startDate
        // With bogoAvailable true and an empty promoDescription, the price becomes the bogo_text
        // resource, which needs the Settings app context. With bogoAvailable false, the price is
        // displayOfferTxt and promoDescription is ignored.
        if (bogoAvailable) {
            if (promoDescription.isNotNullOrEmpty()) offerObj.price = promoDescription
            else offerObj.price =
                Settings.GetSingltone().appContext.getString(R.string.bogo_text)
        } else offerObj.price = displayOfferTxt
        offerObj.offerPgm = offerProgram
        // A clipped offer starts as not applied.
        offerObj.isApplied = false
        offerObj.isClippable = isClippable
        // promoText is kept only for BOGO offers and is otherwise set to an empty string, never
        // null.
        if (bogoAvailable && promoText.isNotNullOrEmpty()) offerObj.promoText =
            promoText else offerObj.promoText = ""
        offerObj.setCMSBogo(bogoAvailable)
        // This stays displayOfferTxt even when the BOGO branch replaced the price text.
        offerObj.ecomDescription = displayOfferTxt
        return offerObj
    }
}
