package com.dornerel.mcommerce.android.model

import android.content.ContentValues
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.google.gson.annotations.SerializedName

/** An offer the cart applied to an item, with the saving text the cart shows. */
class AppliedOffer : CartOffer() {

    /** Where an offer comes from: the offer service or the content system (CMS). */
    enum class Source { OFFER, CMS }

    @SerializedName("source")
    var source: Source? = null

    @SerializedName("displayOfferTxt")
    var displayOfferTxt: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("offerProgram")
    var offerProgram: String? = null

    override fun getContentValues(): ContentValues = ContentValues().apply {
        put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
        put(EcommDBConstants.COLUMN_NAME_OFFER_UPC, upc)
        put(EcommDBConstants.COLUMN_NAME_OFFER_PRICE, displayOfferTxt)
        put(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE, endDate)
        put(EcommDBConstants.COLUMN_NAME_OFFER_PROGRAM, offerProgram)
        put(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED, 1)
    }

    /** Only the id and the applied mark, so other stored columns stay. */
    override val contentValuesForUpdate: ContentValues
        get() = ContentValues().apply {
            put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
            put(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED, 1)
        }
}
